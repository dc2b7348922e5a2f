/*
 * Background thread that turns a picked gallery content URI into a file path for the member
 * fragment. It queries the media store for the DATA column and reads the path from the first row.
 * An accepted path goes to the fragment's mHandler as a message with what 1, where
 * MemberPhotoHandler starts the upload.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

final class GalleryPathThread extends Thread {
    private final Uri uri;
    final MemberLayout1Fragment fragment;

    GalleryPathThread(MemberLayout1Fragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }
    @Override
    public final void run() {
        try {

            String[] proj = {MediaStore.Images.Media.DATA};
            // 好像是android多媒体数据库的封装接口，具体的看Android文档
            Cursor cursor = fragment.getActivity().managedQuery(uri, proj, null, null, null);
            if (cursor != null) {
                int columnindex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                // On an empty cursor, getString throws, and the catch at the end stops the thread
                // without sending any message.
                cursor.moveToFirst();
                String path = cursor.getString(columnindex);
                // only jpg and png files are handed to the fragment's handler
                if (!TextUtils.isEmpty(path)) {
                    if (path.endsWith("jpg")||path.endsWith("png")) {
                        // The message is handled on the handler's own thread, so this thread never
                        // touches the fragment's views.
                        Message msg = new Message();
                        msg.obj = path;
                        msg.what = 1;
                        fragment.mHandler.sendMessage(msg);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
