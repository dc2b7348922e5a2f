package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not available here): a marker icon, kept as a drawable id.
 */
public class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
