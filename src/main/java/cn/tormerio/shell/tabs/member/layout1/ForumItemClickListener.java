/*
 * Opens a post's detail screen when a row of the member's forum list is tapped. It reads the post
 * at the stored position from the fragment's list. It passes the post's id and section id, plus a
 * localized title, as arguments. It then pushes a new LynxforumLayout1DetailFragment onto the
 * navigation stack.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.os.Bundle;
import android.view.View;

import cn.tormerio.base.lynxforum.LynxforumLayout1DetailFragment;
import cn.tormerio.shell.mingchezhichuang.R;

final class ForumItemClickListener implements View.OnClickListener {
    private final int position;
    final MemberLayout1Adapter adapter;

    ForumItemClickListener(MemberLayout1Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        Bundle bundle = new Bundle();

        LynxforumLayout1DetailFragment fragment = new LynxforumLayout1DetailFragment();

        bundle.putString("id", adapter.fragment.list.get(position).getId());
        bundle.putString("sectionId", adapter.fragment.list.get(position).getSectionId());
        bundle.putString("name", adapter.context.getResources().getString(R.string.my_forum));
        fragment.setArguments(bundle);
        adapter.fragment.navigationFragment.pushNext(fragment, true);
    }

}
