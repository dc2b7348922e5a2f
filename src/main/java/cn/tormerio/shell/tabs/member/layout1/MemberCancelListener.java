/*
 * Dialog callback for the member screen that only reacts to the single-button press, which closes
 * the dialog. The left, right and callBack hooks are empty, and the fragment reference is kept but
 * not read here.
 */
package cn.tormerio.shell.tabs.member.layout1;

import cn.tormerio.base.views.DialogClickListener;
import cn.tormerio.base.views.MessageDialog;

final class MemberCancelListener implements DialogClickListener {
    final MemberLayout1Fragment fragment;
    private final MessageDialog dialog;

    MemberCancelListener(MemberLayout1Fragment fragment, MessageDialog dialog) {
        this.fragment = fragment;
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
