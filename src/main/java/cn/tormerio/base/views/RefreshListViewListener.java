/*
 * Receives AppsRefreshListView's pulls: onRefresh for a pull down at the top, and onLoadMore for a
 * pull up at the end.
 */
package cn.tormerio.base.views;

public interface RefreshListViewListener
{
  void onLoadMore();

  void onRefresh();
}
