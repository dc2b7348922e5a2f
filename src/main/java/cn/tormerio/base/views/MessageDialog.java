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
  private final int buttons;
  private final TextView messageView;
  private final Button leftButton;
  private final Button rightButton;
  private DialogClickListener listener;

  public MessageDialog(Context paramContext, int paramInt)
  {
    super(paramContext, R.style.LoadingDialog);
    this.buttons = paramInt;
    setContentView(R.layout.base_message_dialog);
    setCanceledOnTouchOutside(false);
    this.messageView = ((TextView)findViewById(R.id.message_dialog_text));
    this.leftButton = ((Button)findViewById(R.id.message_dialog_left));
    this.rightButton = ((Button)findViewById(R.id.message_dialog_right));
    this.leftButton.setOnClickListener(this);
    this.rightButton.setOnClickListener(this);
    this.rightButton.setVisibility(paramInt == 2 ? View.VISIBLE : View.GONE);
  }

  public void setDialogMessage(int paramInt)
  {
    this.messageView.setText(paramInt);
  }

  public void setDialogMessage(String paramString)
  {
    this.messageView.setText(paramString);
  }

  public void setDialogLeftButText(int paramInt)
  {
    this.leftButton.setText(paramInt);
  }

  public void setDialogRightButText(int paramInt)
  {
    this.rightButton.setText(paramInt);
  }

  public void setDialogBtClickinterfaceListen(DialogClickListener paramDialogClickListener)
  {
    this.listener = paramDialogClickListener;
  }

  public void DialgCancel()
  {
    if (isShowing()) {
      dismiss();
    }
  }

  public void onClick(View paramView)
  {
    if (this.listener == null) {
      return;
    }
    if (this.buttons != 2) {
      this.listener.DialogOneButton();
    } else if (paramView == this.leftButton) {
      this.listener.DialogLeftBTOnClick();
    } else {
      this.listener.DialogRigtBTOnClick();
    }
  }

  @Override
  public void onBackPressed()
  {
    if (this.listener != null) {
      this.listener.callBack();
    }
  }
}
