/*
 * Action sheet callback for choosing a new member photo. The first item closes the sheet and opens
 * a content picker for images. The second item closes the sheet and asks the fragment to take a
 * photo. callBack only closes the sheet.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Intent;
import android.provider.MediaStore;

import cn.tormerio.base.views.ActionSheetDialog;
import cn.tormerio.base.views.ActionSheetListener;

final class MemberLayout1PhotoPickerListener implements ActionSheetListener {
    final MemberLayout1Fragment fragment;
    private final ActionSheetDialog sheet;

    MemberLayout1PhotoPickerListener(MemberLayout1Fragment fragment, ActionSheetDialog sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public final void DialogItems1OnClick() {
        sheet.cancel();
        // 图库
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The request code is the fragment's unique tag times ten plus two; for example, tag "7"
        // gives 72. parseInt throws if the tag is not a number.
        int requestCode = Integer.parseInt(fragment.getUniqueTag()) * 10 + 2;
        // When the activity is nested in a parent activity, the parent starts the picker, so the
        // result is delivered to the parent.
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
