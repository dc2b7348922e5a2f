package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.base.vo.nh.BranchesInfors;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图点击气泡监听
 */
final class BranchesMarkerClickListener implements BaiduMap.OnMarkerClickListener{
	final Branches_EnquiryLayout3Fragment fragment;
	
	BranchesMarkerClickListener(Branches_EnquiryLayout3Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		LatLng latLng = marker.getPosition();
		// A marker is matched to a branch by comparing both coordinates rounded by
		// getDoubleDigit(5, ...). If several branches match, the last one wins. If none match, the
		// click is left to the map.
		BranchesInfors clicked = null;
		for(BranchesInfors info : fragment.infos){
			if(LoginUtils.getDoubleDigit(5,String.valueOf(latLng.latitude)).equals(LoginUtils.getDoubleDigit(5,info.getLatitude()))
					&& LoginUtils.getDoubleDigit(5,String.valueOf(latLng.longitude)).equals(LoginUtils.getDoubleDigit(5,info.getLongitude()))){
				clicked = info;
			}
		}
		if (clicked == null) {
			return false;
		}
		fragment.mShowBranchesInfors = clicked;
		// The -47 is a y offset, in pixels, that lifts the popup above the marker icon.
		fragment.mInfoWindow = new InfoWindow(fragment.popView, latLng, -47);
		fragment.branchName.setText(fragment.mShowBranchesInfors.getBranchName());
		fragment.branchAddress.setText(fragment.mShowBranchesInfors.getAddress());
		fragment.mBaiduMap.showInfoWindow(fragment.mInfoWindow);
		// Returning true consumes the click, so the map's default marker handling does not run.
		return true;
	}
}
