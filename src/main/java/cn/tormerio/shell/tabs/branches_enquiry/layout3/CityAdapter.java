/*
 * Lists the cities of a province, one row per City, labelled with its cityName.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.content.Context;

import cn.tormerio.base.vo.AppsProEntity.City;

import java.util.List;

/**
 * The area picker's cities.
 */
public class CityAdapter extends AreaAdapter<City> {

	public CityAdapter(List<City> list, Context context) {
		super(list, context);
	}

	@Override
	String getName(City item) {
		return item.cityName;
	}
}
