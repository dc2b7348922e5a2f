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
  private static final float PULL_DISTANCE = 80.0F;
  private RefreshListViewListener listener;
  private boolean pullLoadEnable;
  private boolean pullRefreshEnable;
  private float downY;

  public AppsRefreshListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public void setRefreshListViewListener(RefreshListViewListener paramRefreshListViewListener)
  {
    this.listener = paramRefreshListViewListener;
  }

  public void setPullLoadEnable(boolean paramBoolean)
  {
    this.pullLoadEnable = paramBoolean;
  }

  public void setPullRefreshEnable(boolean paramBoolean)
  {
    this.pullRefreshEnable = paramBoolean;
  }

  public void stopRefresh() {}

  public void stopLoadMore() {}

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      this.downY = paramMotionEvent.getY();
    } else if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) && (this.listener != null))
    {
      float f = paramMotionEvent.getY() - this.downY;
      boolean atTop = getFirstVisiblePosition() == 0;
      boolean atEnd = getLastVisiblePosition() >= getCount() - 1;
      if ((f > PULL_DISTANCE) && (atTop) && (this.pullRefreshEnable)) {
        this.listener.onRefresh();
      } else if ((f < -PULL_DISTANCE) && (atEnd) && (this.pullLoadEnable)) {
        this.listener.onLoadMore();
      }
    }
    return super.onTouchEvent(paramMotionEvent);
  }
}
