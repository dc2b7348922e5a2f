/*
 * Detects a pull gesture from the Y positions of one touch's down and up events. When the pull
 * exceeds a fixed distance at the matching end of the list, and that direction is enabled, it
 * calls the listener.
 */
package cn.tormerio.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list that calls onRefresh when pulled down at its top, and onLoadMore when pulled up at its
 * end, each while enabled.
 */
public class AppsRefreshListView
  extends ListView
{
  /**
   * Measured in pixels, as getY reports them. Example: down at y=100 and up at y=200 is a pull of
   * 100, past 80, so a list showing its first row calls onRefresh. Up at y=10 instead gives -90,
   * which calls onLoadMore when the last row is visible.
   */
  private static final float PULL_DISTANCE = 80.0F;
  private RefreshListViewListener listener;
  /**
   * Both switches start false, so neither callback fires until its setter turns it on.
   */
  private boolean pullLoadEnable;
  private boolean pullRefreshEnable;
  private float downY;

  public AppsRefreshListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setRefreshListViewListener(RefreshListViewListener listener)
  {
    this.listener = listener;
  }

  public void setPullLoadEnable(boolean pullLoadEnable)
  {
    this.pullLoadEnable = pullLoadEnable;
  }

  public void setPullRefreshEnable(boolean pullRefreshEnable)
  {
    this.pullRefreshEnable = pullRefreshEnable;
  }

  public void stopRefresh() {}

  public void stopLoadMore() {}

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      this.downY = event.getY();
    } else if ((event.getAction() == MotionEvent.ACTION_UP) && (this.listener != null))
    {
      // Only the down and up points count, so a drag that goes down and comes back up before
      // release is judged by its net distance alone.
      float distance = event.getY() - this.downY;
      boolean atTop = getFirstVisiblePosition() == 0;
      boolean atEnd = getLastVisiblePosition() >= getCount() - 1;
      if ((distance > PULL_DISTANCE) && (atTop) && (this.pullRefreshEnable)) {
        this.listener.onRefresh();
      } else if ((distance < -PULL_DISTANCE) && (atEnd) && (this.pullLoadEnable)) {
        this.listener.onLoadMore();
      }
    }
    // The event always goes on to ListView, so scrolling and item clicks keep working alongside
    // the pull check.
    return super.onTouchEvent(event);
  }
}
