/*
 * Shows a message with a left button, plus a right button only when built with 2. Each press is
 * routed, by the button count and the pressed view, to one DialogClickListener method, and back
 * goes to callBack instead of closing the dialog. Callers set the texts after construction and
 * close the dialog through DialgCancel.
 */
package cn.tormerio.base.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.tormerio.shell.mingchezhichuang.R;

/**
 * A message with one or two buttons. The buttons and back only tell the listener, which decides
 * whether the dialog closes.
 */
public class MessageDialog
  extends Dialog
  implements View.OnClickListener
{
  /**
   * Any value other than 2 means one button: the right button is hidden, and onClick reports every
   * press as DialogOneButton.
   */
  private final int buttons;
  private final TextView messageView;
  private final Button leftButton;
  private final Button rightButton;
  private DialogClickListener listener;

  public MessageDialog(Context context, int buttons)
  {
    super(context, R.style.LoadingDialog);
    this.buttons = buttons;
    setContentView(R.layout.base_message_dialog);
    // Touches outside the dialog don't close it, so it ends only when code dismisses it.
    setCanceledOnTouchOutside(false);
    this.messageView = ((TextView)findViewById(R.id.message_dialog_text));
    this.leftButton = ((Button)findViewById(R.id.message_dialog_left));
    this.rightButton = ((Button)findViewById(R.id.message_dialog_right));
    this.leftButton.setOnClickListener(this);
    this.rightButton.setOnClickListener(this);
    this.rightButton.setVisibility(buttons == 2 ? View.VISIBLE : View.GONE);
  }

  public void setDialogMessage(int resId)
  {
    this.messageView.setText(resId);
  }

  public void setDialogMessage(String message)
  {
    this.messageView.setText(message);
  }

  public void setDialogLeftButText(int resId)
  {
    this.leftButton.setText(resId);
  }

  public void setDialogRightButText(int resId)
  {
    this.rightButton.setText(resId);
  }

  public void setDialogBtClickinterfaceListen(DialogClickListener listener)
  {
    this.listener = listener;
  }

  /**
   * The isShowing check makes a second call do nothing.
   */
  public void DialgCancel()
  {
    if (isShowing()) {
      dismiss();
    }
  }

  public void onClick(View view)
  {
    // With no listener, presses do nothing and the dialog stays open.
    if (this.listener == null) {
      return;
    }
    if (this.buttons != 2) {
      this.listener.DialogOneButton();
    } else if (view == this.leftButton) {
      this.listener.DialogLeftBTOnClick();
    } else {
      this.listener.DialogRigtBTOnClick();
    }
  }

  @Override
  public void onBackPressed()
  {
    // Back never dismisses the dialog by itself; without a listener it is ignored.
    if (this.listener != null) {
      this.listener.callBack();
    }
  }
}
