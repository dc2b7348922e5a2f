/*
 * Draws no map, and setMapStatus and animateMapStatus ignore their update, while the Baidu SDK
 * moves and zooms the shown map.
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the Baidu map SDK (not available here). It draws no map: its MapView shows each
 * marker as a tappable icon and the shown info window's view.
 */
public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Marker addOverlay(MarkerOptions options) {
		final Marker marker = new Marker(options);
		ImageView icon = new ImageView(mapView.getContext());
		icon.setPadding(8, 8, 8, 8);
		if (options.icon != null) {
			icon.setImageResource(options.icon.resourceId);
		}
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener != null) {
					markerClickListener.onMarkerClick(marker);
				}
			}
		});
		mapView.markerRow.addView(icon);
		return marker;
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		mapView.infoWindowHolder.removeAllViews();
		if (infoWindow.view.getParent() != null) {
			((ViewGroup) infoWindow.view.getParent()).removeView(infoWindow.view);
		}
		mapView.infoWindowHolder.addView(infoWindow.view);
	}

	public void clear() {
		mapView.markerRow.removeAllViews();
		mapView.infoWindowHolder.removeAllViews();
	}
}
