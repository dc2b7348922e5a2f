/*
 * Keeps markers, camera and listeners but draws no map; setTrafficEnabled and setMyLocationEnabled
 * ignore their argument, while Google Maps turns those layers on or off.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK (not available here). It draws no map: it keeps the markers,
 * the camera and the listeners; its fragment's view shows each marker as a tappable icon (a tap
 * shows its info window) over the shown info window, whose tap reaches the
 * OnInfoWindowClickListener.
 */
public class GoogleMap implements Marker.Host {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private int nextId;
	private OnInfoWindowClickListener infoWindowClickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private Marker shownMarker;
	private LinearLayout markerRow;
	private FrameLayout infoWindowHolder;
	CameraUpdate camera;

	public void setTrafficEnabled(boolean enabled) {
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker("m" + nextId++, options, this);
		markers.add(marker);
		render();
		return marker;
	}

	public void clear() {
		markers.clear();
		shownMarker = null;
		render();
	}

	@Override
	public void showInfoWindow(Marker marker) {
		shownMarker = marker;
		render();
	}

	/** Builds the view the map fragment shows. */
	View createView(LinearLayout root) {
		markerRow = new LinearLayout(root.getContext());
		root.addView(markerRow);
		infoWindowHolder = new FrameLayout(root.getContext());
		infoWindowHolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (infoWindowClickListener != null && shownMarker != null) {
					infoWindowClickListener.onInfoWindowClick(shownMarker);
				}
			}
		});
		root.addView(infoWindowHolder);
		render();
		return root;
	}

	private void render() {
		if (markerRow == null) {
			return;
		}
		markerRow.removeAllViews();
		for (final Marker marker : markers) {
			ImageView icon = new ImageView(markerRow.getContext());
			icon.setPadding(8, 8, 8, 8);
			icon.setImageResource(android.R.drawable.ic_menu_mylocation);
			icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showInfoWindow(marker);
				}
			});
			markerRow.addView(icon);
		}
		infoWindowHolder.removeAllViews();
		if (shownMarker != null && infoWindowAdapter != null) {
			// Only getInfoWindow is used, and a null from it is not handled; Google Maps then uses
			// getInfoContents in its default window.
			View window = infoWindowAdapter.getInfoWindow(shownMarker);
			if (window.getParent() != null) {
				((ViewGroup) window.getParent()).removeView(window);
			}
			infoWindowHolder.addView(window);
		}
	}
}
