/*
 * Works across the thread change AsyncTask makes. onPreExecute shows loadingDialog on the main
 * thread, and doInBackground may rewrite the static TempStorage.imagePath before uploading it.
 * onPostExecute then reads the member page's URLupload and isUPToMany fields, after postPhotofile
 * has returned. Success hands the URL on to saveHeadPortrait, whose reply closes the loading
 * dialog; failure closes it here and resets both fields.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.tormerio.base.utilities.BitmapUtils;
import cn.tormerio.base.utilities.ImageUtils;
import cn.tormerio.base.utilities.ResourceUtils;
import cn.tormerio.base.utilities.TempStorage;
import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.shell.mingchezhichuang.R;

import java.io.File;

/**
 * Shrinks and uploads TempStorage.imagePath for the user information page, as PhotoUploadTask does
 * for the member page, then saves it as the member's avatar; a failure shows its dialog.
 */
final class UserInfoUploadTask extends AsyncTask<Object, Object, Object> {
    final MemberLayout1Fragment_UserInformation fragment;
    public final Context context;

    UserInfoUploadTask(MemberLayout1Fragment_UserInformation fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        fragment.loadingDialog.show(ResourceUtils.getString(context, R.string.sumbiting));
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            File file = new File(TempStorage.imagePath);
            // Above 500000 bytes, m is that limit over the size. 1000000 bytes gives 0.5, and m*10
            // = 5 is not below 5, so the second argument is 2. 2000000 bytes gives 0.25, and 2.5 <
            // 5, so the argument is 5. Files above 1000000 bytes therefore take 5.
            if (file.length() > 500000L) {
                float m = 500000.0F / file.length();
                Bitmap bitmap = BitmapUtils.readPictureFroSDK(TempStorage.imagePath, m * 10 < 5 ? 5 : 2);
                // The shared path now names the shrunk copy, which is what gets uploaded.
                TempStorage.imagePath = ImageUtils.renameBitmap(bitmap, "xinpu_temp.jpg", m);
                bitmap.recycle();
            }
            return fragment.memberPage().postPhotofile(TempStorage.imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception yields false, which onPostExecute treats as a failed upload.
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Object object) {
        MemberLayout1Fragment memberPage = fragment.memberPage();
        // true with an empty URLupload still counts as a failure.
        if ((Boolean) object && !TextUtils.isEmpty(memberPage.URLupload)) {
            fragment.saveHeadPortrait(memberPage.URLupload);
            return;
        }
        fragment.onCancelLoadingDialog();
        // Both fields are reset so the next upload starts without old values.
        memberPage.URLupload = null;
        int text = memberPage.isUPToMany ? R.string.upload_too_many : R.string.upload_image_faile;
        memberPage.isUPToMany = false;
        MessageDialog dialog = new MessageDialog(context, 1);
        dialog.show();
        dialog.setDialogMessage(text);
        dialog.setDialogLeftButText(R.string.sure);
        dialog.setDialogBtClickinterfaceListen(new UserInfoDialogListener(fragment, dialog));
    }
}
