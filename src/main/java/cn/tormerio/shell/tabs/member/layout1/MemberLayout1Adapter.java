/*
 * Binds the fragment's list of ForumPostInfo to rows of member_layout1_forum_item. It reads
 * fragment.list directly on every call and keeps no copy, so whoever changes that list must then
 * call notifyDataSetChanged here. Each row's container gets a click listener and a long-click
 * listener, both built with the row's current position.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormerio.base.vo.ForumPostInfo;
import cn.tormerio.shell.mingchezhichuang.R;

/**
 * The rows of the member's forum posts: a tap opens the post, a long press offers to delete it.
 */
final class MemberLayout1Adapter extends BaseAdapter {

    final Member_layout1Fragment_MyForum fragment;
    final Context context;

    MemberLayout1Adapter(Member_layout1Fragment_MyForum fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count follows fragment.list, which must not be null when the list view asks.
        return fragment.list.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumViewHolder holder;
        // On first use the row is inflated and its looked-up views are kept in a ForumViewHolder
        // stored as the row's tag. A recycled row fetches that holder back and skips findViewById.
        if (convertView == null) {
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it, because the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.member_layout1_forum_item, parent, false);
            holder = new ForumViewHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.member_forum_item_container);
            holder.titleView = (TextView) convertView.findViewById(R.id.member_forum_item_title);
            holder.authorView = (TextView) convertView.findViewById(R.id.member_forum_item_author);
            holder.timeView = (TextView) convertView.findViewById(R.id.member_forum_item_time);
            holder.replyView = (TextView) convertView.findViewById(R.id.member_forum_item_reply);
            holder.countView = (TextView) convertView.findViewById(R.id.member_forum_item_count);
            holder.contentView = (TextView) convertView.findViewById(R.id.member_forum_item_content);
            convertView.setTag(holder);
        } else {
            holder = (ForumViewHolder) convertView.getTag();
        }
        ForumPostInfo post = fragment.list.get(position);
        holder.titleView.setText(post.getTitle());
        holder.authorView.setText(post.getAuthor());
        holder.timeView.setText(post.getTime());
        // The replies and count values are appended to their label strings, so a label followed by
        // 12 shows as one text.
        holder.replyView.setText(context.getString(R.string.member_forum_replies) + post.getReplies());
        holder.countView.setText(context.getString(R.string.member_forum_count) + post.getCount());
        holder.contentView.setText(post.getContent());
        // Both listeners are replaced on every bind, because a recycled row may now show another
        // position. Keeping the old ones would act on the wrong post.
        holder.container.setOnClickListener(new ForumItemClickListener(this, position));
        holder.container.setOnLongClickListener(new LongClickDeleteListener(this, position));
        return convertView;
    }
}
