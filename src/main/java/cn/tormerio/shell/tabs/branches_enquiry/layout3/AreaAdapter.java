/*
 * Base of the area picker's three lists. It shows any list as rows of plain TextViews and takes
 * each row's text from the subclass's getName. setCount swaps in a new list and redraws, so one
 * adapter can follow a changing selection.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list of the area picker, one row a name.
 */
abstract class AreaAdapter<T> extends BaseAdapter {

	/**
	 * Not final, so setCount can replace it. It must never be null, because getCount reads its
	 * size.
	 */
	private List<T> list;
	private final Context context;

	AreaAdapter(List<T> list, Context context) {
		this.list = list;
		this.context = context;
	}

	/** Shows that list. */
	public void setCount(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when it is a TextView, so scrolling creates no new views.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// The padding is in pixels and the text size is in scaled pixels, the defaults of these
		// two calls.
		row.setPadding(24, 24, 24, 24);
		row.setTextSize(16);
		row.setText(getName(list.get(position)));
		return row;
	}

	abstract String getName(T item);
}
