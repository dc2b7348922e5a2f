package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK (not available here): what a new marker looks like.
 */
public class MarkerOptions {

	String title;
	String snippet;

	/**
	 * Ignored here, unlike Google Maps.
	 */
	public MarkerOptions position(LatLng position) {
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}
}
