/*
 * Moves the Google map camera, without animation, to a fixed position at the smaller of two zoom
 * levels; with firstZoom 15 and secondZoom 12 the camera goes to zoom 12. The fragment's googleMap
 * must be ready when run is called.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class CameraMoveRunnable implements Runnable {
	final Branches_EnquiryLayout3GoogleFragment fragment;
	private final LatLng position;
	private final float firstZoom;
	private final float secondZoom;
	
	CameraMoveRunnable(Branches_EnquiryLayout3GoogleFragment fragment, LatLng position, float firstZoom, float secondZoom){
		this.fragment = fragment;
		this.position = position;
		this.firstZoom =firstZoom;
		this.secondZoom =secondZoom;
	}

	@Override
	public final void run() {
		fragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, Math.min(firstZoom, secondZoom)));
	}
}
