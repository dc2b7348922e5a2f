/*
 * Confirms a logout from the member screen. The left button closes the dialog, sets the login
 * state to false and saves it to the login config. It then drops the member data, shows the login
 * form refilled with the saved login name and password, and broadcasts a logout action suffixed
 * with the app id. Every other button or callback only closes the dialog.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Intent;

import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.base.views.DialogClickListener;
import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.base.vo.AppsProjectInfo;

final class LogoutDialogListener implements DialogClickListener {
    final MemberLayout1Fragment fragment;
    private final MessageDialog dialog;

    LogoutDialogListener(MemberLayout1Fragment fragment, MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void DialogLeftBTOnClick() {
        dialog.DialgCancel();
        LoginUtils.setLogin(false, fragment.getActivity());

        // The saved value is read back through LoginUtils.isLogin right after setLogin(false), so
        // the config records whatever LoginUtils now reports.
        ConfigUtils.saveConfig(fragment.mContext, "loginFile", "IsLogin", LoginUtils
                .isLogin(fragment.getActivity()), 2, true);
        fragment.mMemberVo = null;
        fragment.isShowLoginView(true);
        String loginNames = (String) ConfigUtils.readConfig(fragment.mContext, "loginFile",
                "loginName", null, 5);
        fragment.mUserPhone.setText(loginNames);
        String pass = (String) ConfigUtils.readConfig(fragment.mContext, "loginFile",
                "password", null, 5);
        fragment.mPassWord.setText(pass);

        // CAR 退出 发广播
        String logoutaction = "SendTOCarloginout" + AppsProjectInfo.getInstance(fragment.mContext).appID;
        Intent intent = new Intent(logoutaction);
        fragment.mContext.sendBroadcast(intent);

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
