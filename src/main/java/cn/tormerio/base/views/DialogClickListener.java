package cn.tormerio.base.views;

/**
 * The buttons of a MessageDialog: the one button of a one-button dialog, the left and right
 * buttons of a two-button one, and back.
 */
public interface DialogClickListener
{
  void DialogLeftBTOnClick();

  void DialogRigtBTOnClick();

  /**
   * A dialog whose button count is anything but 2 sends every button here.
   */
  void DialogOneButton();

  void callBack();
}
