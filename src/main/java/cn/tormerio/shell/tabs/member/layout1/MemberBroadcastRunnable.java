/*
 * Runnable that broadcasts an intent whose action is "member" followed by the app id. For example,
 * app id 12 gives the action member12.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Intent;

import cn.tormerio.base.vo.AppsProjectInfo;

final class MemberBroadcastRunnable implements Runnable {

    final MemberLayout1Fragment fragment;

    MemberBroadcastRunnable(MemberLayout1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        String action = "member" + AppsProjectInfo.getInstance(fragment.mContext).appID;

        Intent intent = new Intent(action);
        fragment.mContext.sendBroadcast(intent);
    }
}
