/*
 * Dialog callback used by the member screen in which only DialogOneButton acts, by closing the
 * dialog. The other three hooks are empty, and the fragment field is stored but not read here.
 */
package cn.tormerio.shell.tabs.member.layout1;

import cn.tormerio.base.views.DialogClickListener;
import cn.tormerio.base.views.MessageDialog;

final class MemberLayout1DialogListener implements DialogClickListener {
    final MemberLayout1Fragment fragment;
    private final MessageDialog dialog;

    MemberLayout1DialogListener(MemberLayout1Fragment fragment, MessageDialog dialog) {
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
