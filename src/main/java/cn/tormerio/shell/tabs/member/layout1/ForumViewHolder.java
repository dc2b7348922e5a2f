/*
 * Groups the title, author, time, reply, count and content views and the container of one forum
 * list row, together with their adapter.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ForumViewHolder {
    TextView titleView, authorView, timeView, replyView, countView, contentView;
    LinearLayout container;

    final MemberLayout1Adapter adapter;

    ForumViewHolder(MemberLayout1Adapter adapter) {
        this.adapter = adapter;
    }
}
