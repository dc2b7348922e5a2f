/*
 * Lists the districts of a city, one row per Dis, labelled with its disName.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.content.Context;

import cn.tormerio.base.vo.AppsProEntity.Dis;

import java.util.List;

/**
 * The area picker's districts.
 */
public class DisAdapter extends AreaAdapter<Dis> {

	public DisAdapter(List<Dis> list, Context context) {
		super(list, context);
	}

	@Override
	String getName(Dis item) {
		return item.disName;
	}
}
