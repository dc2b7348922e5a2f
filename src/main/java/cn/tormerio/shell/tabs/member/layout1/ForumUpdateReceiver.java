/*
 * Broadcast receiver that copies the boolean "update" extra into the forum fragment's needUpdate
 * flag when the action is LynxforumLayout1DetailFragment. A missing extra sets the flag to false,
 * and other actions are ignored.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ForumUpdateReceiver extends BroadcastReceiver {

    final Member_layout1Fragment_MyForum fragment;

    ForumUpdateReceiver(Member_layout1Fragment_MyForum fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("LynxforumLayout1DetailFragment")) {
            fragment.needUpdate = intent.getBooleanExtra("update", false);
        }

    }
}
