package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the Baidu map SDK (not available here): a row of the markers' icons over the
 * shown info window.
 */
public class MapView extends LinearLayout {

	final LinearLayout markerRow;
	final FrameLayout infoWindowHolder;
	private final BaiduMap map;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(0xffdfe8d8);
		markerRow = new LinearLayout(context);
		addView(markerRow);
		infoWindowHolder = new FrameLayout(context);
		addView(infoWindowHolder);
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * These are no-ops here, unlike the Baidu SDK's map lifecycle.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
