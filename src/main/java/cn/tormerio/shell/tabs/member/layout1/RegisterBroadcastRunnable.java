/*
 * Runnable for the registration screen that broadcasts an intent with the action "member" plus the
 * app id, the same action MemberBroadcastRunnable sends.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Intent;

import cn.tormerio.base.vo.AppsProjectInfo;

final class RegisterBroadcastRunnable implements Runnable {

    final MemberLayout1Fragment_Register fragment;

    RegisterBroadcastRunnable(MemberLayout1Fragment_Register fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        String action = "member" + AppsProjectInfo.getInstance(fragment.mContext).appID;

        Intent intent = new Intent(action);
        fragment.mContext.sendBroadcast(intent);
    }
}
