package cn.tormerio.base.views;

/**
 * The buttons of a MessageDialog: the one button of a one-button dialog, the left and right
 * buttons of a two-button one, and back.
 */
public abstract interface DialogClickListener
{
  public abstract void DialogLeftBTOnClick();

  public abstract void DialogRigtBTOnClick();

  public abstract void DialogOneButton();

  public abstract void callBack();
}
