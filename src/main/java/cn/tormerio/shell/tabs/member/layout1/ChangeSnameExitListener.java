/*
 * Dialog callback that leaves the change screen. The single button closes the dialog and then pops
 * the fragment's navigation stack. callBack pops the stack without closing the dialog. The left
 * and right buttons do nothing.
 */
package cn.tormerio.shell.tabs.member.layout1;

import cn.tormerio.base.views.DialogClickListener;
import cn.tormerio.base.views.MessageDialog;

final class ChangeSnameExitListener implements DialogClickListener {
    final MemberLayout1Fragment_ChangeSnameFragment fragment;
    private final MessageDialog dialog;

    ChangeSnameExitListener(MemberLayout1Fragment_ChangeSnameFragment fragment, MessageDialog dialog) {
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
        fragment.navigationFragment.pop();
    }

    @Override
    public final void callBack() {
        fragment.navigationFragment.pop();
    }
}
