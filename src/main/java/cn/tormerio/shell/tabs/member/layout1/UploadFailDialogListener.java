/*
 * Callback for the failure dialog built in PhotoUploadTask.onPostExecute. Its single button closes
 * the dialog, while the left, right and callBack hooks do nothing. The task reference is kept but
 * unused here.
 */
package cn.tormerio.shell.tabs.member.layout1;

import cn.tormerio.base.views.DialogClickListener;
import cn.tormerio.base.views.MessageDialog;

final class UploadFailDialogListener implements DialogClickListener {
    final PhotoUploadTask task;
    private final MessageDialog dialog;

    UploadFailDialogListener(PhotoUploadTask task, MessageDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void DialogLeftBTOnClick() {

    }

    @Override
    public final void DialogRigtBTOnClick() {

    }

    @Override
    public final void DialogOneButton() {
        dialog.DialgCancel();
    }

    @Override
    public final void callBack() {

    }

}
