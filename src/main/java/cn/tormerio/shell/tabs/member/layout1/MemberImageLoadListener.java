/*
 * Image load callback for the member screen that ignores every loaded image, since imageLoaded has
 * an empty body.
 */
package cn.tormerio.shell.tabs.member.layout1;

import cn.tormerio.base.utilities.ImageLoadListener;

final class MemberImageLoadListener implements ImageLoadListener {

    final MemberLayout1Fragment fragment;

    MemberImageLoadListener(MemberLayout1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void imageLoaded(Object view, String url) {

    }
}
