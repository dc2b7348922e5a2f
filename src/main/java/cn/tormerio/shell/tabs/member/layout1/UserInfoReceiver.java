/*
 * Receiver that sets the user information fragment's isRefresh flag on every broadcast it gets,
 * whatever the action or extras carry. Nothing is reloaded here.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UserInfoReceiver extends BroadcastReceiver {
    final MemberLayout1Fragment_UserInformation fragment;

    UserInfoReceiver(MemberLayout1Fragment_UserInformation fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        fragment.isRefresh = true;
    }

}
