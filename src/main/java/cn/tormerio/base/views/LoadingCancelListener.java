package cn.tormerio.base.views;

public abstract interface LoadingCancelListener
{
  public abstract void onCancelLoadingDialog();
}
