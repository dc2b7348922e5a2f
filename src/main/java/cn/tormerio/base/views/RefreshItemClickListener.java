package cn.tormerio.base.views;

import android.widget.AdapterView;

/**
 * The item click of an AppsRefreshListView.
 */
public interface RefreshItemClickListener
  extends AdapterView.OnItemClickListener
{
}
