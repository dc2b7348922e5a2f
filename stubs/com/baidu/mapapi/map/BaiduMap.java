package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (not available here). It draws no map: it keeps the markers,
 * the map status and the shown info window, and its MapView shows each marker as a tappable icon
 * and the info window's view.
 */
public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private final List<Marker> markers = new ArrayList<Marker>();
	private OnMarkerClickListener markerClickListener;
	LatLng target;
	float zoom;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		zoom = update.zoom;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Marker addOverlay(MarkerOptions options) {
		final Marker marker = new Marker(options);
		markers.add(marker);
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
		markers.clear();
		mapView.markerRow.removeAllViews();
		mapView.infoWindowHolder.removeAllViews();
	}
}
