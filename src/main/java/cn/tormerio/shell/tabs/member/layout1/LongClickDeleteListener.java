/*
 * Long-press handler for a forum row that asks whether to delete it. It shows a message dialog
 * with the sure and quit labels on its left and right buttons. It then attaches a
 * DeleteConfirmListener that carries this row's position and performs the deletion.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.view.View;

import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.shell.mingchezhichuang.R;

final class LongClickDeleteListener implements View.OnLongClickListener {
    private final int position;
    final MemberLayout1Adapter adapter;

    LongClickDeleteListener(MemberLayout1Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(final View v) {
        final MessageDialog dialog = new MessageDialog(adapter.context,
                2);
        dialog.show();
        dialog.setDialogMessage(R.string.is_delete);
        dialog.setDialogLeftButText(R.string.sure);
        dialog.setDialogRightButText(R.string.quit);
        dialog.setDialogBtClickinterfaceListen(new DeleteConfirmListener(this, dialog, position));
        // The long press is consumed, so no click opens the post behind the dialog.
        return true;
    }

}
