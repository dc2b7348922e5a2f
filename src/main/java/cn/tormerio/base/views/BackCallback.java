package cn.tormerio.base.views;

public abstract interface BackCallback
{
  public abstract void callBack();
}
