package cn.tormerio.base.views;

/**
 * The items of an ActionSheetDialog; callBack is its cancel button and back.
 */
public abstract interface ActionSheetListener
{
  public abstract void DialogItems1OnClick();

  public abstract void DialogItems2OnClick();

  public abstract void callBack();
}
