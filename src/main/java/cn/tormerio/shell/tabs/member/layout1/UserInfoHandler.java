/*
 * Handler for the user information screen. A message with what 1 carries a picked photo path. The
 * path is stored in TempStorage.imagePath, and a new UserInfoUploadTask built with the fragment
 * and its context then runs. Empty paths and other codes are ignored.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.tormerio.base.utilities.TempStorage;

final class UserInfoHandler extends Handler {

    final MemberLayout1Fragment_UserInformation fragment;

    UserInfoHandler(MemberLayout1Fragment_UserInformation fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            String photoPath = (String) msg.obj;
            if (!TextUtils.isEmpty(photoPath)) {
                TempStorage.imagePath = photoPath;
                if (!TextUtils.isEmpty(TempStorage.imagePath)) {
                    new UserInfoUploadTask(fragment, fragment.context).execute();
                }
            }
            break;
        default:
            break;
        }
    }
}
