/*
 * Shows a tab's branches as markers on a Baidu map, which it fetches with an HTTP POST, and opens
 * a navigation or detail page from a popup info window. onCreate reads the cached user location
 * and sets up the lists and the loading dialog, and onCreateView builds the popup view and the
 * map. onResume then does one of three things: it redraws the branches it already holds, asks for
 * one area's branches when DisFragment.selectedDisId is non-empty, or asks for all branches.
 * httpRequestDidFinish fills the shared infos list and calls initOverlay, which draws the markers
 * and opens the popup on the last branch. The branch in mShowBranchesInfors is what both popup
 * buttons act on.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.navilocation.NaviMapLinKFragment;
import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.base.utilities.ResourceUtils;
import cn.tormerio.base.views.AppsEmptyView;
import cn.tormerio.base.views.LoadingCancelListener;
import cn.tormerio.base.views.LoadingDialog;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.nh.BranchesInfors;
import cn.tormerio.shell.mingchezhichuang.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 百度地图显示分店
 */
public class Branches_EnquiryLayout3Fragment extends AppsRootFragment implements View.OnClickListener, HttpRequestListener, LoadingCancelListener {
    private MapView mapView;
    private Context mContext;
    BaiduMap mBaiduMap;
    private MapStatusUpdate msu;
    /**
     * One icon descriptor is shared by every marker that initOverlay adds.
     */
    private BitmapDescriptor bDescriptor = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_location);
    /**
     * markers and latLngs are rebuilt together in initOverlay, so entry i of each belongs to
     * infos.get(i).
     */
    private List<Marker> markers;
    private List<LatLng> latLngs;
    private String mUrl;
    private String serverUrl;
    protected LoadingDialog loadingDialog;

    protected HttpRequest request;
    private AppsEmptyView mAppsEmptyView;
    private LinearLayout mContLinear;

    View popView;
    TextView branchName;
    TextView branchAddress;
    InfoWindow mInfoWindow;

    /**
     * Holds the branches from the last response and outlives the view, so onResume can redraw them
     * without a new request.
     */
    ArrayList<BranchesInfors> infos;

    /**
     * The branch whose popup is open; both popup buttons do nothing while it is null.
     */
    BranchesInfors mShowBranchesInfors;

    /**
     * Origin for navigation. It stays null unless both cached coordinates differ from "0", and in
     * that case NaviButton shows a toast instead.
     */
    private BranchesInfors userLocationBranchesInfo;
    /**
     * Area id taken from DisFragment in onResume. Once set, it is sent with every later request,
     * getAllData included.
     */
    private String callbackArceID = null;
    private boolean isGetAreaData;

    public Branches_EnquiryLayout3Fragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        serverUrl = AppsDataInfo.getInstance(mContext).getServer();
        marker = getResources().getDrawable(R.drawable.icon_location);
        markers = new ArrayList<Marker>();
        latLngs = new ArrayList<LatLng>();

        // Both values default to "0", and a location is kept only when neither equals "0", so a
        // stored coordinate of exactly "0" counts as unknown.
        String Latitude = (String) ConfigUtils.readConfig(mContext, "cache.data", "UserLocationLatitude", "0", 5);
        String Longitude = (String) ConfigUtils.readConfig(mContext, "cache.data", "UserLocationLongitude", "0", 5);
        //定位信息
        if (!Latitude.equals("0") && !Longitude.equals("0")) {
            userLocationBranchesInfo = new BranchesInfors();
            userLocationBranchesInfo.setLatitude(Latitude);
            userLocationBranchesInfo.setLongitude(Longitude);
        }
        // The fragment passes itself as the LoadingCancelListener, so cancelling goes through
        // onCancelLoadingDialog.
        loadingDialog = new LoadingDialog(mContext, R.style.LoadingDialog,
                this);
        infos = new ArrayList<BranchesInfors>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRootView = inflater.inflate(
                R.layout.fragment_tabs_branches_enquiry_layout3_view,
                container, false);
        initPopview();
        initView(mRootView);
        return mRootView;
    }

    private void initPopview() {
        // Inflated with no parent because the view is handed to each InfoWindow built in
        // initOverlay, not added to a layout.
        popView = getActivity().getLayoutInflater().inflate(R.layout.fragment_base_tabs_branches_enquiry_view, null);
        popView.findViewById(R.id.detial_button).setOnClickListener(this);
        popView.findViewById(R.id.nav_button).setOnClickListener(this);
        branchName = (TextView) popView.findViewById(R.id.map_title);
        branchAddress = (TextView) popView.findViewById(R.id.map_bubbleText);
    }

    public void initView(View mRootView) {
        mAppsEmptyView = (AppsEmptyView) mRootView
                .findViewById(R.id.branches_enquiry_layout3_emptyview_base);
        mapView = (MapView) mRootView.findViewById(R.id.branches_enquiry_layout3_full_maps_view);
        mBaiduMap = mapView.getMap();
        // The map starts at zoom 14 until initOverlay animates to the last branch at zoom 12.
        msu = MapStatusUpdateFactory.zoomTo(14f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMarkerClickListener(new BranchesMarkerClickListener(Branches_EnquiryLayout3Fragment.this));
        mContLinear = (LinearLayout) mRootView.findViewById(R.id.branches_enquiry_layout3_scrollView);
        mRootView.findViewById(R.id.branches_enquiry_layout3_button_arce).setOnClickListener(this);
    }

    /**
     * Builds a navigation page address of the form origin=lat,lng&destination=lat,lng. For a user
     * at 31.2,121.4 and a branch at 31.3,121.5 the query becomes
     * origin=31.2,121.4&destination=31.3,121.5. It then pushes NaviMapLinKFragment with that
     * address and a title as arguments.
     */
    public void NaviButton(BranchesInfors showBranchInfors) {
        if (userLocationBranchesInfo != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("http://maps.example/map/3.html?origin=");
            sb.append(userLocationBranchesInfo.getLatitude());
            sb.append(",");
            sb.append(userLocationBranchesInfo.getLongitude());
            sb.append("&destination=");
            sb.append(showBranchInfors.getLatitude());
            sb.append(",");
            sb.append(showBranchInfors.getLongitude());

            String link = sb.toString();

            NaviMapLinKFragment naviMapLinKFragment = new NaviMapLinKFragment();
            Bundle bundle = new Bundle();

            bundle.putSerializable("title",
                    mContext.getResources().getString(R.string.navi_title));
            bundle.putSerializable("link", link);
            naviMapLinKFragment.setArguments(bundle);
            navigationFragment.pushNext(naviMapLinKFragment, true);
        } else {
            Toast toast = Toast.makeText(mContext,
                    mContext.getResources().getString(R.string.navi_failue), 500);
            toast.show();
        }
    }

    Drawable marker;

    /**
     * Clears old points, markers and overlays first so that a redraw on resume doesn't stack
     * duplicates. Callers only call it when infos is non-empty, because every get(size - 1) below
     * needs at least one point.
     */
    private void initOverlay() {
        latLngs.clear();
        markers.clear();
        mBaiduMap.clear();
        for (BranchesInfors branches : infos) {
            // position
            LatLng point = new LatLng(Double.valueOf(branches.getLatitude()), Double.valueOf(branches.getLongitude()));
            latLngs.add(point);
            MarkerOptions option = new MarkerOptions().position(point).icon(bDescriptor).zIndex(9);
            markers.add((Marker) mBaiduMap.addOverlay(option));
        }
        // 将地图移到到该点
        msu = MapStatusUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size() - 1), 12.0f);
        //地标上创建一个InfoWindow
        mInfoWindow = new InfoWindow(popView, latLngs.get(latLngs.size() - 1), -47);
        // The selected branch is read by the same index as the last marker, so infos and latLngs
        // must stay in step; httpRequestDidFinish keeps only branches whose coordinates parse.
        mShowBranchesInfors = infos.get(latLngs.size() - 1);
        branchName.setText(infos.get(latLngs.size() - 1).getBranchName());
        branchAddress.setText(infos.get(latLngs.size() - 1).getAddress());
        mBaiduMap.showInfoWindow(mInfoWindow);
        mBaiduMap.animateMapStatus(msu);
    }


    @Override
    public void onCancelLoadingDialog() {
        // Runs on both success and failure, and dismisses only while the dialog is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.nav_button:
                // 跳转到导航到主界面
                if (mShowBranchesInfors != null) {
                    NaviButton(mShowBranchesInfors);
                }
                break;

            case R.id.detial_button:
                if (mShowBranchesInfors != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mShowBranchesInfors", mShowBranchesInfors);
                    bundle.putString("title", fragmentInfo.getTitle());
                    // The detail page gets the selected branch and the tab title through its
                    // arguments.
                    Branches_layout3_DetailFragment branches_layout3_DetailFragment = new Branches_layout3_DetailFragment(this, 0);
                    pushNext(branches_layout3_DetailFragment, true);
                    branches_layout3_DetailFragment.setArguments(bundle);
                }
                break;
            case R.id.branches_enquiry_layout3_button_arce:
                Bundle bundle = new Bundle();
                // The area picker's choice is not returned here. onResume reads
                // DisFragment.selectedDisId instead.
                bundle.putSerializable("fragmentInfo", fragmentInfo);
                ProFragment proFragment = new ProFragment(this, 0);
                pushNext(proFragment, true);
                proFragment.setArguments(bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void httpRequestDidFail(HttpRequest httpRequest, String error) {
        // On failure only the dialog closes, and the map and empty view stay as they were.
        onCancelLoadingDialog();
    }

    @Override
    public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result) {
        onCancelLoadingDialog();
        if (!TextUtils.isEmpty(result)) {
            if (result != null) {
                try {
                    // A response that fails to parse leaves no branches, not the previous ones.
                    infos.clear();
                    JSONArray jsonArray = LoginUtils.subStringToJSONArray(result);
                    ArrayList<BranchesInfors> branches = BranchesInfors.createFromJSON(jsonArray);
                    infos.addAll(branches);
                    // A branch whose coordinates don't parse can't be put on the map.
                    for (BranchesInfors branch : branches) {
                        try {
                            Double.valueOf(branch.getLatitude());
                            Double.valueOf(branch.getLongitude());
                        } catch (Exception e) {
                            infos.remove(branch);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no usable branch the map container is hidden and the empty view shown, and
                // initOverlay is never reached.
                if (infos == null || infos.size() <= 0) {
                    mContLinear.setVisibility(View.GONE);
                    mAppsEmptyView.setVisibility(View.VISIBLE);
                    mAppsEmptyView.setEmptyContentShow();
                } else {
                    mContLinear.setVisibility(View.VISIBLE);
                    mAppsEmptyView.setVisibility(View.GONE);
                    initOverlay();
                }
            }
        }
    }

    /**
     * POSTs the tab id, plus the area if one was picked earlier, to the all-branch action. The
     * answer arrives in httpRequestDidFinish.
     */
    public void getAllData() {
        if (request == null) {
            request = new HttpRequest(mContext);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("customizeTabId", fragmentInfo.getCustomizeTabId());
        if (!TextUtils.isEmpty(callbackArceID)) {
            map.put("area", callbackArceID);
        }
        map.put("jsoncallback", "apps123callback");
        mUrl = new StringBuffer().append(serverUrl)
                .append("/Apps123/tabs_getAllBranchInfo.action")
                .toString();
        if (loadingDialog != null) {
            loadingDialog.show(ResourceUtils.getString(mContext, R.string.str_loading));
        }
        request.post(Branches_EnquiryLayout3Fragment.this, mUrl, map);
    }

    /**
     * Sends the same parameters as getAllData; only the endpoint differs.
     */
    public void getAreaData() {
        if (request == null) {
            request = new HttpRequest(mContext);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("customizeTabId", fragmentInfo.getCustomizeTabId());
        if (!TextUtils.isEmpty(callbackArceID)) {
            map.put("area", callbackArceID);
        }
        map.put("jsoncallback", "apps123callback");
        mUrl = new StringBuffer().append(serverUrl)
                .append("/Apps123/tabs_getAllBranchInfoByArea.action")
                .toString();
        if (loadingDialog != null) {
            loadingDialog.show(ResourceUtils.getString(mContext, R.string.str_loading));
        }
        request.post(Branches_EnquiryLayout3Fragment.this, mUrl, map);
    }

    @Override
    public void onResume() {
        // The MapView gets the fragment's lifecycle calls forwarded here, in onPause and in
        // onDestroyView.
        mapView.onResume();
        super.onResume();
        isGetAreaData = false;
        // The picked area is consumed once: clearing it keeps a later resume from repeating the
        // area request.
        if (!TextUtils.isEmpty(DisFragment.selectedDisId)) {
            callbackArceID = DisFragment.selectedDisId;
            DisFragment.selectedDisId = null;
            isGetAreaData = true;
        }

        // Kept branches and no new area mean a redraw only. A new area means an area request, even
        // when branches are kept. Otherwise all branches are requested.
        if (infos != null && infos.size() > 0 && !isGetAreaData) {
            initOverlay();
        } else if (isGetAreaData) {
            getAreaData();
        } else {
            getAllData();
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Each view has its own MapView, released with it.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
