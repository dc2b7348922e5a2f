/*
 * Shows a tab's branches on a Google map taken from the activity's SupportMapFragment with id map.
 * It fits the camera around them and opens a branch's detail page when its info window is tapped.
 * onResume either redraws the kept branches through init or requests them with initData, whose
 * response reaches httpRequestDidFinish and then init. init draws a marker for each branch whose
 * coordinates parse, maps each marker id to its branch in markerBranches, and opens
 * selectedBranch's info window. Tapping a window stores that branch, removes the map fragment and
 * turns fitting off before pushing the detail page.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tormerio.base.AppsRootFragment;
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

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * google地图
 */
public class Branches_EnquiryLayout3GoogleFragment extends AppsRootFragment implements HttpRequestListener, LoadingCancelListener, GoogleMap.OnInfoWindowClickListener {
    private String        serverUrl;                                                                               // 地址
    private String        requestUrl;
    private Context       context;
    private AppsEmptyView emptyView;

    protected LoadingDialog loadingDialog;                                                                          // 加载框

    protected HttpRequest request;                                                      // 网络访问

    private ArrayList<BranchesInfors> branches;                                                                     // 分店列表

    /**
     * Null until onCreateView gets a map, and reset to null by RemoveGoogleMap; isMapReady checks
     * it before any drawing.
     */
    GoogleMap   googleMap;
    private FragmentActivity activity;
    LayoutInflater inflater;

    /**
     * Cleared with the markers on every redraw, so it only holds ids of markers currently on the
     * map.
     */
    private HashMap<String, BranchesInfors> markerBranches = new HashMap<String, BranchesInfors>();                // 标记点ID对应的分店

    /**
     * While true, init fits the camera around all branches. onInfoWindowClick sets it to false,
     * and nothing in this class sets it back.
     */
    private boolean fitBoundsOnLoad = true;                                                                         // 控制是否本地中心显示（判断断点回来是否显示）

    /**
     * Kept across redraws, and init picks the first branch when it is null.
     */
    private BranchesInfors selectedBranch;                                                                           // 判断标记点被选中的情况

    private LatLng        center;                                                                                    // 地图的中心点

    private Fragment mapFragment;

    private boolean isMapReady() {
        return googleMap != null;
    }

    @Override
    public void RemoveGoogleMap() {
        try {
            if (activity != null)
                mapFragment = activity.getSupportFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                activity.getSupportFragmentManager().beginTransaction()
                        .remove(mapFragment)
                        .commitAllowingStateLoss();
                onResetMap();
                googleMap = null;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void httpRequestDidFail(HttpRequest httpRequest, String error) {
        onCancelLoadingDialog();
        // A failed request shows the empty view instead of the map.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyContentShow();
    }

    @Override
    public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result) {
        onCancelLoadingDialog();
        if (!TextUtils.isEmpty(result)) {
            if (result != null) {
                try {
                    JSONArray jsonArray = LoginUtils.subStringToJSONArray(result);
                    branches = BranchesInfors.createFromJSON(jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If parsing throws, branches keeps its earlier value, so a failed reload can
                // still draw the previous list.
                if (branches != null && branches.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    init();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setEmptyContentShow();
                }
            }
            onCancelLoadingDialog();
        }
    }

    /**
     * 判断加载图表方法
     */
    public void init() {
        // Without a map (none yet, or removed with the view) there is nothing to draw on.
        if (!isMapReady()) {
            return;
        }
        if (branches != null && branches.size() > 0) {
            if (branches.size() > 0) {
                // Scans every branch for the lowest and highest latitude and longitude, and the
                // catch skips any branch whose coordinates don't parse. The start values sit
                // beyond the valid ranges, so the first good point sets all four. For example,
                // branches at 22.5,113.9 and 23.1,114.3 give a centre of 22.8,114.1.
                if (fitBoundsOnLoad && branches != null && branches.size() > 0) {

                    // 查询所有标记，计算最大和最小经纬
                    BranchesInfors branche = branches.get(0);
                    float maxlat = -90, minlat = 90, maxlong = -180, minlong = 180;
                    for (int i = 0; i < branches.size(); i++) {
                        try {
                            BranchesInfors s = branches.get(i);
                            double m_lat = Double.valueOf(s.getGgLatitude());
                            double m_long = Double.valueOf(s.getGgLongitude());
                            float lat = (float) m_lat;
                            float lng = (float) m_long;
                            maxlat = Math.max(maxlat, lat);
                            minlong = Math.min(minlong, lng);
                            minlat = Math.min(minlat, lat);
                            maxlong = Math.max(maxlong, lng);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // 地图中心
                    LatLng sw = new LatLng((maxlat + minlat) / 2, (minlong + maxlong) / 2);

                    LatLng ne = new LatLng(Double.valueOf(branche.getGgLongitude()), Double.valueOf(branche.getGgLongitude()));
                    // Uses the map view's laid-out size less 10 pixels, so the view must already
                    // be measured for the zoom values to mean anything.
                    View view = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
                    int height = view.getHeight() - 10;
                    int width = view.getWidth() - 10;
                    // north and south are the Mercator y values, ln(tan(π/4 + φ/2)), of the
                    // highest and lowest latitude, and their difference feeds the height-based
                    // zoom z.
                    float north = (float) Math.log(Math.tan((Math.PI / 4) + (float) (maxlat * Math.PI / 180) / 2));
                    float south = (float) Math.log(Math.tan((Math.PI / 4) + (float) (minlat * Math.PI / 180) / 2));

                    // on retourne le z max

                    float z1 = (float) Math.log(Math.tan(1.5271630664659908)) * (height * 2) / (north - south);
                    float z = (float) (log(z1, 2) - 8);
                    // Width-based zoom: a 1070 px view and a 10-degree longitude span give
                    // log2(1060 × 360 / 10) − 8 = log2(38160) − 8 ≈ 7.2.
                    float zoom = (float) (log(width * 360 / (maxlong - minlong), 2) - 8);

                    Handler handler = new Handler();

                    // Posting with no delay runs the camera move after the current call returns on
                    // this thread's looper. The centre and both zoom values go to
                    // CameraMoveRunnable.
                    handler.postDelayed(new CameraMoveRunnable(this, sw, z, zoom), 0);
                }
                // 默认选中第一个分店
                if (selectedBranch == null) {
                    // Set only when nothing was chosen, so a branch picked from an info window
                    // survives later redraws.
                    selectedBranch = branches.get(0);
                }

            }

            if (selectedBranch != null) {
                // Used only for the 5.0 zoom after coming back from a detail page.
                center = new LatLng(
                        ResourceUtils.objToDouble(selectedBranch.getGgLatitude()),
                        ResourceUtils.objToDouble(selectedBranch.getGgLongitude()));
                // Fitting is off only after an info window tap, so this branch replaces the bounds
                // fit.
                if (!fitBoundsOnLoad) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 5.0f));
                }
                // Markers from an earlier call (a resume) go first, so each branch has one.
                onResetMap();
                markerBranches.clear();
                // 定位中心之后，创建标点，标点的ID放在标点的中间并存到map键值中
                for (BranchesInfors branch : branches) {
                    // As in the bounds loop, a branch whose coordinates don't parse is left out.
                    LatLng lng;
                    try {
                        lng = new LatLng(Double.parseDouble(branch.getGgLatitude()),
                                Double.parseDouble(branch.getGgLongitude()));
                    } catch (Exception e) {
                        continue;
                    }
                    // 添加标点
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(lng)
                            .title(branch.getBranchName())
                            .snippet(branch.getAddress());
                    if (markerOptions != null) {
                        Marker marker = googleMap.addMarker(markerOptions);
                        String markerId = marker.getId();
                        markerBranches.put(markerId, branch);
                        // 默认选中第一个
                        if (branch.getId().equals(selectedBranch.getId()))
                            marker.showInfoWindow();
                    }
                }
            }
        }

    }

    /**
     * 处理数据方法
     */
    public void initData() {
        // Sends only the tab id and the callback name to the all-branch action, with no area
        // filter. The result arrives in httpRequestDidFinish.
        if (request == null) {
            request = new HttpRequest(context);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("customizeTabId", fragmentInfo.getCustomizeTabId());
        map.put("jsoncallback", "apps123callback");
        requestUrl = new StringBuffer().append(serverUrl)
                .append("/Apps123/tabs_getAllBranchInfo.action")
                .toString();
        if (loadingDialog != null) {
            loadingDialog.show(ResourceUtils.getString(context, R.string.str_loading));
        }
        request.post(this, requestUrl, map);
    }

    public void initView(final View mRootView) {
        // 加载控件之后初始化内容
        emptyView = (AppsEmptyView) mRootView.findViewById(R.id.map_emptyview_base);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
        serverUrl = AppsDataInfo.getInstance(context).getServer();
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog,
                this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        final View rootView = inflater.inflate(
                R.layout.fragment_tabs_branches_enquiry_layout3_google_view,
                container, false);
        activity = getActivity();
        // The map is fetched once per null state. If getMap yields null, init and the clear
        // methods skip their work until a later onCreateView gets a map.
        if (googleMap == null) {
            googleMap = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            if (googleMap != null) {
                googleMap.setTrafficEnabled(true);
                googleMap.setMyLocationEnabled(true);
                googleMap.setOnInfoWindowClickListener(this);
                googleMap.setInfoWindowAdapter(new GoogleInfoWindowAdapter(this));
            }
        }

        initView(rootView);
        return rootView;
    }

    public void onClearMap(View v) {
        // Wipe the map
        if (isMapReady()) {
            googleMap.clear();
        }

    }

    /**
     * 清除地图的标记点
     */
    public void onResetMap() {
        if (isMapReady()) {
            googleMap.clear();
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        // Dismisses without checking isShowing. httpRequestDidFinish may call it twice.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 当点击到指定InfoWindow事件
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

        // A marker id missing from markerBranches yields null, and the tap is ignored.
        if (markerBranches.size() > 0) {
            BranchesInfors branch = markerBranches.get(marker.getId());

            if (branch != null) {
                selectedBranch = branch;
                // selectedBranch is stored before the map is removed and fitting turned off, so
                // the next init redraws centred on this branch with its window open.
                RemoveGoogleMap();
                fitBoundsOnLoad = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("mShowBranchesInfors", branch);
                bundle.putString("title", fragmentInfo.getTitle());
                Branches_layout3_DetailFragment branches_layout3_DetailFragment = new Branches_layout3_DetailFragment(this, 0);
                pushNext(branches_layout3_DetailFragment, true);
                branches_layout3_DetailFragment.setArguments(bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both onDestroy and onDestroyView remove the map fragment, so it also goes when the view
        // is destroyed without the fragment.
        RemoveGoogleMap();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        RemoveGoogleMap();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Kept branches are redrawn without a request, and an empty or null list triggers
        // initData.
        if (branches != null && branches.size() > 0) {
            init();

        } else {
            initData();
        }
        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Change of base: log(8, 2) = ln 8 / ln 2 = 3. A zero or negative x gives negative infinity or
     * NaN.
     */
    public double log(final double x, final double base) {
        return (Math.log(x) / Math.log(base));
    }
}
