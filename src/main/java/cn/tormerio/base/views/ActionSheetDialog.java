/*
 * Builds a choice dialog from base_action_sheet_dialog and forwards each of its three buttons to
 * one ActionSheetListener: item 1 and item 2 to their own methods, and the cancel button and back
 * to callBack. The dialog never closes itself, so the listener has to dismiss it. The listener
 * must also be set before the user can press anything, because onClick and onBackPressed call it
 * without a check.
 */
package cn.tormerio.base.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.tormerio.shell.mingchezhichuang.R;

/**
 * Asks where a picture comes from: the gallery (item 1) or the camera (item 2), or cancel.
 */
public class ActionSheetDialog
  extends Dialog
  implements View.OnClickListener
{
  private ActionSheetListener listener;

  public ActionSheetDialog(Context context)
  {
    super(context, R.style.LoadingDialog);
    setContentView(R.layout.base_action_sheet_dialog);
    findViewById(R.id.action_sheet_item1).setOnClickListener(this);
    findViewById(R.id.action_sheet_item2).setOnClickListener(this);
    findViewById(R.id.action_sheet_cancel).setOnClickListener(this);
  }

  public void setActionSheetListener(ActionSheetListener listener)
  {
    this.listener = listener;
  }

  public void onClick(View view)
  {
    if (view.getId() == R.id.action_sheet_item1) {
      this.listener.DialogItems1OnClick();
    } else if (view.getId() == R.id.action_sheet_item2) {
      this.listener.DialogItems2OnClick();
    } else {
      this.listener.callBack();
    }
  }

  @Override
  public void onBackPressed()
  {
    this.listener.callBack();
  }
}
