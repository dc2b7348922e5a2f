/*
 * Shows a modal loading indicator whose text comes from show(String) and which reports the back
 * key to two optional listeners. The message is kept in a field so onCreate can apply it on the
 * first show. Later calls write it straight into the TextView. A back key press reaches
 * backListener in onKeyDown before the dialog's default handling, and cancelListener runs from
 * onBackPressed after the dialog's own back handling.
 */
package cn.tormerio.base.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.tormerio.shell.mingchezhichuang.R;

public final class LoadingDialog
  extends Dialog
{
  /**
   * Package-visible and set only through setAppsLoadingDialogBackInterfaceListen; while it is
   * null, the back key triggers no extra callback.
   */
  BackCallback backListener;
  private LoadingCancelListener cancelListener;
  private String loadingMessage;
  private TextView loadingTextView;
  
  public LoadingDialog(Context context, int theme, LoadingCancelListener cancelListener)
  {
    super(context, theme);
    this.cancelListener = cancelListener;
  }
  
  public LoadingDialog(Context context, LoadingCancelListener cancelListener)
  {
    super(context);
    this.cancelListener = cancelListener;
  }
  
  public final void dismiss()
  {
    // Skips the platform dismiss when the dialog is not showing, so calling this again after it
    // closed does nothing.
    if (isShowing()) {
      super.dismiss();
    }
  }
  
  public final void onBackPressed()
  {
    super.onBackPressed();
    if (this.cancelListener != null) {
      this.cancelListener.onCancelLoadingDialog();
    }
  }
  
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_loading_dialog);
    this.loadingTextView = ((TextView)findViewById(R.id.loadingTextView));
    // The first show(String) stores the message before onCreate runs; later ones set the text
    // themselves.
    this.loadingTextView.setText(this.loadingMessage);
    // Touches outside the dialog do not close it, so only dismiss or the back key can.
    setCanceledOnTouchOutside(false);
  }
  
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.backListener != null)) {
      this.backListener.callBack();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public final void setAppsLoadingDialogBackInterfaceListen(BackCallback backListener)
  {
    this.backListener = backListener;
  }
  
  public final void show(String message)
  {
    this.loadingMessage = message;
    if (this.loadingTextView != null) {
      this.loadingTextView.setText(message);
    }
    super.show();
  }
}
