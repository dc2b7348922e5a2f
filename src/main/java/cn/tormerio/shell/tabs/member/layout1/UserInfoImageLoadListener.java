/*
 * Image load callback for the user information screen whose imageLoaded does nothing with the view
 * or URL it receives.
 */
package cn.tormerio.shell.tabs.member.layout1;

import cn.tormerio.base.utilities.ImageLoadListener;

final class UserInfoImageLoadListener implements ImageLoadListener {
    final MemberLayout1Fragment_UserInformation fragment;

    UserInfoImageLoadListener(MemberLayout1Fragment_UserInformation fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void imageLoaded(Object view, String url) {

    }

}
