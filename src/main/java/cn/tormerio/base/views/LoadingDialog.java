package cn.tormerio.base.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.tormerio.shell.mingchezhichuang.R;

/**
 * Loading dialog with a message text and two separate hooks: the cancel listener runs on back
 * press, the back callback on a back key-down event.
 */
public final class LoadingDialog
  extends Dialog
{
  BackCallback backListener;
  private LoadingCancelListener cancelListener;
  private String loadingMessage;
  private TextView loadingTextView;
  
  public LoadingDialog(Context paramContext, int paramInt, LoadingCancelListener paramLoadingCancelListener)
  {
    super(paramContext, paramInt);
    this.cancelListener = paramLoadingCancelListener;
  }
  
  public LoadingDialog(Context paramContext, LoadingCancelListener paramLoadingCancelListener)
  {
    super(paramContext);
    this.cancelListener = paramLoadingCancelListener;
  }
  
  public final void dismiss()
  {
    if (isShowing()) {
      super.dismiss();
    }
  }
  
  /**
   * The dialog is closed first, then the cancel listener is told; a null listener is skipped.
   */
  public final void onBackPressed()
  {
    super.onBackPressed();
    if (this.cancelListener != null) {
      this.cancelListener.onCancelLoadingDialog();
    }
  }
  
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.base_loading_dialog);
    this.loadingTextView = ((TextView)findViewById(R.id.loadingTextView));
    // The first show(String) stores the message before onCreate runs; later ones set the text
    // themselves.
    this.loadingTextView.setText(this.loadingMessage);
    // Touches outside never close the dialog; only back or dismiss do.
    setCanceledOnTouchOutside(false);
  }
  
  public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // 4 is KeyEvent.KEYCODE_BACK
    if ((paramInt == 4) && (this.backListener != null)) {
      this.backListener.callBack();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  public final void setAppsLoadingDialogBackInterfaceListen(BackCallback paramBackCallback)
  {
    this.backListener = paramBackCallback;
  }
  
  public final void show(String paramString)
  {
    // Stored before super.show(), since the first show triggers onCreate, which reads this field.
    this.loadingMessage = paramString;
    if (this.loadingTextView != null) {
      this.loadingTextView.setText(paramString);
    }
    super.show();
  }
}
