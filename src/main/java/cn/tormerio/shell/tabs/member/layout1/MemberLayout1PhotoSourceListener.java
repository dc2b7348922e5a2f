/*
 * Action sheet callback offering two photo sources for the member screen. Item one closes the
 * sheet and launches an image picker, with the result routed by request code. Item two closes the
 * sheet and calls the fragment's takePhoto. callBack just closes the sheet.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Intent;
import android.provider.MediaStore;

import cn.tormerio.base.views.ActionSheetDialog;
import cn.tormerio.base.views.ActionSheetListener;

final class MemberLayout1PhotoSourceListener implements ActionSheetListener {
    final MemberLayout1Fragment fragment;
    private final ActionSheetDialog sheet;

    MemberLayout1PhotoSourceListener(MemberLayout1Fragment fragment, ActionSheetDialog sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public final void DialogItems1OnClick() {
        sheet.cancel();
        // 图库
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // The code is the numeric unique tag times ten plus two, so tag "15" gives 152. A tag that
        // is not a number makes parseInt throw before any picker opens.
        int requestCode = Integer.parseInt(fragment.getUniqueTag()) * 10 + 2;
        // A nested activity delegates to its parent, so the parent receives the picker's result.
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
