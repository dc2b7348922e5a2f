/*
 * Uploads the photo named by TempStorage.imagePath and reports the outcome on the member screen.
 * onPreExecute shows the submitting dialog. doInBackground shrinks large files, stores the new
 * path back in TempStorage.imagePath, and calls postPhotofile. On success, onPostExecute hands the
 * fragment's URLupload and open values to postPeoPleImageData; otherwise it closes the loading
 * dialog, clears URLupload and shows an error dialog.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.tormerio.base.utilities.BitmapUtils;
import cn.tormerio.base.utilities.ImageUtils;
import cn.tormerio.base.utilities.LogUtils;
import cn.tormerio.base.utilities.ResourceUtils;
import cn.tormerio.base.utilities.TempStorage;
import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.shell.mingchezhichuang.R;

import java.io.File;

final class PhotoUploadTask extends AsyncTask<Object, Object, Object> {

    final MemberLayout1Fragment fragment;
    public final Context context;

    public PhotoUploadTask(MemberLayout1Fragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Stays false if anything throws, so a failure in compression or upload shows the error
        // dialog.
        Boolean result = false;
        try {
            // 压缩文件
            if (!TextUtils.isEmpty(TempStorage.imagePath)) {
                String filePath = TempStorage.imagePath;
                String fileName = "xinpu_temp.jpg";

                File file = new File(filePath);
                // m is 500000 divided by the file size, and s is ten times m, so s is below 5
                // exactly when the file exceeds 1000000 bytes. A 2000000-byte file gives m 0.25
                // and s 2.5, so 5 is passed; an 800000-byte file gives m 0.625 and s 6.25, so 2 is
                // passed. m itself is also passed to renameBitmap.
                if (file.exists() && file.length() > 500000L) {
                    float m = 500000.0F / (file.length() * 1.0F);
                    float s = m * 10;
                    Bitmap bitmap;
                    if (s < 5) {
                        bitmap = BitmapUtils.readPictureFroSDK(filePath, 5);
                    } else {
                        bitmap = BitmapUtils.readPictureFroSDK(filePath, 2);
                    }

                    String newPath = ImageUtils.renameBitmap(bitmap, fileName, m);
                    // The decoded bitmap is recycled once the new file is written, to release its
                    // pixel memory. The null check covers a reader that returned no bitmap.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    TempStorage.imagePath = newPath;
                    LogUtils.e("imagePath", TempStorage.imagePath + " |");
                }
            }
            // Missing files and files of 500000 bytes or less skip compression and are posted from
            // their original path.
            result = fragment.postPhotofile(TempStorage.imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected final void onPreExecute() {
        fragment.loginDialog.show(ResourceUtils.getString(context, R.string.sumbiting));
        super.onPreExecute();
    }

    @Override
    protected final void onPostExecute(Object object) {
        Boolean result = (Boolean) object;
        if (result != null) {
            if (result) {
                fragment.postPeoPleImageData(null, fragment.URLupload, fragment.open);
            } else {
                fragment.onCancelLoadingDialog();
                fragment.URLupload = null;
                String text;
                // The flag is reset once read, so a later failure shows the generic message unless
                // the fragment sets the flag again.
                if (fragment.isUPToMany) {
                    fragment.isUPToMany = false;
                    text = fragment.mContext.getResources().getString(R.string.upload_too_many);
                } else {
                    text = fragment.mContext.getResources().getString(R.string.upload_image_faile);
                }

                final MessageDialog dialog = new MessageDialog(fragment.mContext, 1);
                dialog.show();
                dialog.setDialogMessage(text);
                dialog.setDialogLeftButText(R.string.sure);
                dialog.setDialogBtClickinterfaceListen(new UploadFailDialogListener(this, dialog));
            }
        }
        super.onPostExecute(object);
    }
}
