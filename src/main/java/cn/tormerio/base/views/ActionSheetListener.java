package cn.tormerio.base.views;

/**
 * The items of an ActionSheetDialog; callBack is its cancel button and back.
 */
public interface ActionSheetListener
{
  /**
   * The dialog stays open after any item; the listener must dismiss it.
   */
  void DialogItems1OnClick();

  void DialogItems2OnClick();

  void callBack();
}
