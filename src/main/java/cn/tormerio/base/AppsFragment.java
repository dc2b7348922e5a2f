package cn.tormerio.base;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.shell.mingchezhichuang.R;

/**
 * A page of a tab; navigationFragment is the root page of its tab.
 */
public class AppsFragment extends Fragment
{
  public AppsRootFragment navigationFragment;
  public AppsFragmentInfo fragmentInfo;
  private static int tagCount;
  private final String uniqueTag = String.valueOf(++tagCount);

  /** Numeric text, unique per page. */
  public String getUniqueTag()
  {
    return this.uniqueTag;
  }

  public void setTitle(String title)
  {
    if (getActivity() != null) {
      ((TextView)getActivity().findViewById(R.id.base_title_text)).setText(title);
    }
  }
}
