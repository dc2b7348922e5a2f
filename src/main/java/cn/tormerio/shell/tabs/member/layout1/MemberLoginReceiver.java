/*
 * Receives member broadcasts and routes them by action. "SentTOMember" plus the app id resets the
 * screen to logged out: member data is cleared and the login form is shown and refilled from the
 * saved config. It also pops the current fragment's navigation stack by the level fragmentIsExist
 * reports for MemberLayout1Fragment, when that level is positive. "memberlogin" plus the app id
 * hides the login form, shows the account view and reloads the data. Any other action only marks
 * the fragment for refresh.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.tormerio.base.AppsFragment;
import cn.tormerio.base.AppsFragmentActivity;
import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.vo.AppsProjectInfo;

final class MemberLoginReceiver extends BroadcastReceiver {

    final MemberLayout1Fragment fragment;

    MemberLoginReceiver(MemberLayout1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("gdc", "xxxonReceive--");

        String action = "SentTOMember" + AppsProjectInfo.getInstance(fragment.mContext).appID;
        String loginAction = "memberlogin" + AppsProjectInfo.getInstance(fragment.mContext).appID;

        // Calling equals on the built string means a null intent action is simply treated as no
        // match.
        if (action.equals(intent.getAction())) {
            fragment.mMemberVo = null;
            fragment.isShowLoginView(true);
            String loginNames = (String) ConfigUtils.readConfig(fragment.mContext, "loginFile",
                    "loginName", null, 5);
            fragment.mUserPhone.setText(loginNames);
            String pass = (String) ConfigUtils.readConfig(fragment.mContext, "loginFile",
                    "password", null, 5);
            fragment.mPassWord.setText(pass);

            // This cast requires mContext to be an AppsFragmentActivity; otherwise it throws
            // ClassCastException.
            AppsFragment currentFragment = ((AppsFragmentActivity) fragment.mContext).GetCurrentFragment();
            int mpoplevel = currentFragment.navigationFragment
                    .fragmentIsExist(MemberLayout1Fragment.class);
            Log.i("gdc", "member---mpoplevel" + mpoplevel);
            if (mpoplevel > 0) {
                currentFragment.navigationFragment.pop(mpoplevel);

            }
        } else if (loginAction.equals(intent.getAction())) {
            fragment.LoginView.setVisibility(View.GONE);
            fragment.OperationAccoutView.setVisibility(View.VISIBLE);
            fragment.initData();
        } else {
            fragment.isRefreash = true;
        }

    }
}
