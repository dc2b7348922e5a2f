package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK (not available here): a geographic point.
 */
public class LatLng {

	public final double latitude;
	public final double longitude;

	/**
	 * Unlike Google Maps, there is no clamping or wrapping here.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
