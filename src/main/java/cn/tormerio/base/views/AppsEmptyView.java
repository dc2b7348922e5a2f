package cn.tormerio.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.tormerio.shell.mingchezhichuang.R;

/**
 * Shown instead of a list or map that has nothing to show, with the reason.
 */
public class AppsEmptyView
  extends TextView
{
  public AppsEmptyView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Centring is set once here. Each setter below only swaps the text, so the last one called
    // wins.
    setGravity(Gravity.CENTER);
  }

  public void setEmptyContentShow()
  {
    setText(R.string.empty_content);
  }

  public void setEmptyShow()
  {
    setText(R.string.empty_data);
  }

  public void setNotNetShow()
  {
    setText(R.string.not_net);
  }
}
