/*
 * Handler for the member screen. A message with what 1 carries a picked photo path, which is
 * stored in TempStorage.imagePath. A new PhotoUploadTask is then started, and it reads the path
 * from there. Empty paths and other message codes are ignored.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.tormerio.base.utilities.TempStorage;

final class MemberPhotoHandler extends Handler {

    final MemberLayout1Fragment fragment;

    MemberPhotoHandler(MemberLayout1Fragment fragment) {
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
                    new PhotoUploadTask(fragment, fragment.mContext).execute();
                }
            }
            break;
        default:
            break;
        }
    }
}
