package cn.tormerio.base.views;

public abstract interface RefreshListViewListener
{
  public abstract void onLoadMore();

  public abstract void onRefresh();
}
