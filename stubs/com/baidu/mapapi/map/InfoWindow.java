package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK (not available here): a view shown at a point.
 */
public class InfoWindow {

	final View view;

	/**
	 * Position and yOffset are ignored here, unlike Baidu.
	 */
	public InfoWindow(View view, LatLng position, int yOffset) {
		this.view = view;
	}
}
