/*
 * Supplies the whole info window for Google map markers. One view is inflated in the constructor
 * and reused for every marker; its title and bubble text are overwritten from the marker each
 * time.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.view.View;
import android.widget.TextView;

import cn.tormerio.shell.mingchezhichuang.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class GoogleInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{
    final Branches_EnquiryLayout3GoogleFragment fragment;
    private final View infoView;
    
    GoogleInfoWindowAdapter(Branches_EnquiryLayout3GoogleFragment fragment) {
    	this.fragment = fragment;
        infoView = fragment.inflater.inflate(R.layout.base_branches_enquiry_may_google_layout1, null);
    }

    /**
     * Google Maps uses this only when getInfoWindow returns null, which never happens here.
     */
    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        TextView title  = (TextView) infoView.findViewById(R.id.map_title),
        		 snippet= (TextView) infoView.findViewById(R.id.map_bubbleText);
        title.setText(marker.getTitle());
        snippet.setText(marker.getSnippet());
        return infoView;
    }
}
