package cn.tormerio.base;

/**
 * A page pushed on a tab's root page.
 */
public class AppsNormalFragment extends AppsFragment
{
  public AppsNormalFragment(AppsRootFragment paramAppsRootFragment, int paramInt)
  {
    this.navigationFragment = paramAppsRootFragment;
  }
}
