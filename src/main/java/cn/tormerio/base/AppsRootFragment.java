package cn.tormerio.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.tormerio.shell.mingchezhichuang.R;

import java.util.ArrayList;

/**
 * The root page of a tab; it keeps the pages pushed on top of it.
 */
public class AppsRootFragment extends AppsFragment
{
  final ArrayList<Fragment> pages = new ArrayList<Fragment>();

  @Override
  public void onResume()
  {
    super.onResume();
    if (this.fragmentInfo != null) {
      setTitle(this.fragmentInfo.getTitle());
    }
  }

  /**
   * Shows the page on top of this tab's stack. The transaction is committed asynchronously, so the
   * caller may still set the page's arguments.
   */
  public void pushNext(Fragment fragment, boolean paramBoolean)
  {
    if ((fragment instanceof AppsFragment) && (((AppsFragment)fragment).navigationFragment == null)) {
      ((AppsFragment)fragment).navigationFragment = this;
    }
    this.pages.add(fragment);
    getActivity().getSupportFragmentManager().beginTransaction()
        .replace(R.id.base_fragment_container, fragment).addToBackStack(null).commit();
  }

  public void pop()
  {
    pop(1);
  }

  /** Goes that many pages back, at most to this root. */
  public void pop(int levels)
  {
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    for (int i = 0; (i < levels) && (!this.pages.isEmpty()); i++)
    {
      this.pages.remove(this.pages.size() - 1);
      fragmentManager.popBackStack();
    }
  }

  /** How many levels the newest page of that class lies below the top page; 0 when none. */
  public int fragmentIsExist(Class<?> pageClass)
  {
    for (int i = this.pages.size() - 1; i >= -1; i--)
    {
      Object page = i < 0 ? this : this.pages.get(i);
      if (pageClass.isInstance(page)) {
        return this.pages.size() - 1 - i;
      }
    }
    return 0;
  }

  public void RemoveGoogleMap() {}
}
