package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK (not available here): a marker with its id, title and
 * snippet. showInfoWindow asks its map to show the info window of this marker.
 */
public class Marker {

	/** Implemented by the map that shows the marker's info window. */
	public interface Host {
		void showInfoWindow(Marker marker);
	}

	private final String id;
	private final MarkerOptions options;
	private final Host host;

	public Marker(String id, MarkerOptions options, Host host) {
		this.id = id;
		this.options = options;
		this.host = host;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}

	public void showInfoWindow() {
		host.showInfoWindow(this);
	}
}
