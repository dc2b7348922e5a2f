/*
 * Handles the answer to the delete prompt raised by LongClickDeleteListener. The left button
 * deletes the item at the stored position through the adapter's fragment. Every button or callback
 * then closes the dialog.
 */
package cn.tormerio.shell.tabs.member.layout1;

import cn.tormerio.base.views.DialogClickListener;
import cn.tormerio.base.views.MessageDialog;

final class DeleteConfirmListener implements DialogClickListener {
    /**
     * List position captured when the row was long-pressed.
     */
    private final int position;
    final LongClickDeleteListener longClickListener;

    DeleteConfirmListener(LongClickDeleteListener longClickListener, MessageDialog dialog, int position) {
        this.longClickListener = longClickListener;
        this.dialog = dialog;
        this.position = position;
    }
    private final MessageDialog dialog;

    @Override
    public final void DialogLeftBTOnClick() {
        // Any exception from deleteData is caught and printed, so the dialog below still closes.
        try {
            longClickListener.adapter.fragment.deleteData(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.DialgCancel();
    }

    @Override
    public final void DialogRigtBTOnClick() {

        dialog.DialgCancel();
    }

    @Override
    public final void DialogOneButton() {
        dialog.DialgCancel();

    }

    @Override
    public final void callBack() {
        dialog.DialgCancel();
    }
}
