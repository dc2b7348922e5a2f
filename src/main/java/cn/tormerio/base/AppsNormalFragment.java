package cn.tormerio.base;

/**
 * A page pushed on a tab's root page.
 */
public class AppsNormalFragment extends AppsFragment
{
  public AppsNormalFragment(AppsRootFragment navigationFragment, int position)
  {
    this.navigationFragment = navigationFragment;
  }
}
