/*
 * Lists the provinces, one row per AppsProEntity, labelled with its proName.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.content.Context;

import cn.tormerio.base.vo.AppsProEntity;

import java.util.List;

/**
 * The area picker's provinces.
 */
public class ProAdapter extends AreaAdapter<AppsProEntity> {

	public ProAdapter(List<AppsProEntity> list, Context context) {
		super(list, context);
	}

	@Override
	String getName(AppsProEntity item) {
		return item.proName;
	}
}
