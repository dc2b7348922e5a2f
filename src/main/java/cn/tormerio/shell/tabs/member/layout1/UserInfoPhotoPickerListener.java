/*
 * Action sheet callback for changing the photo on the user information screen. The first item
 * closes the sheet and starts an image picker for the gallery. The second item closes the sheet
 * and calls the fragment's takePhoto. callBack only closes the sheet.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Intent;
import android.provider.MediaStore;

import cn.tormerio.base.views.ActionSheetDialog;
import cn.tormerio.base.views.ActionSheetListener;

final class UserInfoPhotoPickerListener implements ActionSheetListener {
    final MemberLayout1Fragment_UserInformation fragment;
    private final ActionSheetDialog sheet;

    UserInfoPhotoPickerListener(MemberLayout1Fragment_UserInformation fragment, ActionSheetDialog sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public final void DialogItems1OnClick() {
        sheet.cancel();
        // 图库
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The request code is the numeric unique tag times ten plus two; for example, tag "3"
        // yields 32. A non-numeric tag makes parseInt throw.
        int requestCode = Integer.parseInt(fragment.getUniqueTag()) * 10 + 2;
        // An activity hosted inside a parent lets the parent start the picker, so the result
        // reaches the parent.
        if (fragment.getActivity().getParent() == null) {
            fragment.getActivity().startActivityForResult(intent, requestCode);
        } else {
            fragment.getActivity().getParent().startActivityForResult(intent, requestCode);
        }

    }

    @Override
    public final void DialogItems2OnClick() {
        sheet.cancel();
        fragment.takePhoto();
    }

    @Override
    public final void callBack() {
        sheet.cancel();
    }
}
