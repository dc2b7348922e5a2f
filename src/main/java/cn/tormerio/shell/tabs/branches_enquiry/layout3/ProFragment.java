/*
 * Loads the AppsProEntity list for one custom tab from the server and shows it; tapping an entry
 * passes its citys to a CityFragment. requestGeo posts the tab id and shows the loading dialog.
 * The HttpRequest callbacks dismiss the dialog and fill either the list or the empty view.
 * onResume requests only when pros is empty, and a pull-to-refresh always requests again.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.base.utilities.ResourceUtils;
import cn.tormerio.base.views.AppsEmptyView;
import cn.tormerio.base.views.AppsRefreshListView;
import cn.tormerio.base.views.LoadingCancelListener;
import cn.tormerio.base.views.LoadingDialog;
import cn.tormerio.base.views.RefreshItemClickListener;
import cn.tormerio.base.views.RefreshListViewListener;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.base.vo.AppsProEntity;
import cn.tormerio.base.vo.AppsProEntity.City;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ProFragment extends AppsNormalFragment implements HttpRequestListener,LoadingCancelListener, RefreshListViewListener, RefreshItemClickListener{

	/**UI objects*/
	protected LoadingDialog loadingDialog;
	protected HttpRequest httpClient;
	protected AppsEmptyView emptyView;
	protected AppsRefreshListView listView;
	private ProAdapter adapter;

	
	/**Attributes*/
	protected String server;
	protected Context context;
	protected String requestUrl;
	ArrayList<AppsProEntity> pros;
	
	@SuppressLint("ValidFragment")
	public ProFragment(AppsRootFragment navigationFragment, int position){
		super(navigationFragment, position);
	}
	
	/**
	 * Creates the HttpRequest on first use and reuses it afterwards. fragmentInfo and server must
	 * already be set; onCreateView and onCreate set them before onResume calls this. The reply is
	 * expected in the form that LoginUtils.subStringToJSONArray turns into a JSON array.
	 */
	private void requestGeo(){
		if(httpClient == null){
			httpClient = new HttpRequest(getActivity());
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("customizeTabId", fragmentInfo.getCustomizeTabId());
		params.put("jsoncallback", "apps123callback");
		StringBuffer sb = new StringBuffer();
		sb.append(server).append("/Apps123/tabs_getGeoByCustomizeTabId.action");
		requestUrl = sb.toString();
		
		if(loadingDialog != null){
			loadingDialog.show(ResourceUtils.getString(context, R.string.str_loading));
		}
		httpClient.post(this, requestUrl, params);	
	}

	@Override
	public void httpRequestDidFail(HttpRequest ihttpClient, String iurl) {
		onCancelLoadingDialog();
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		emptyView.setNotNetShow();
	}

	@Override
	public void httpRequestDidFinish(HttpRequest ihttpClient, String iurl,String iresult) {
		Log.i("gg", "httpRequestDidFinish");
		onCancelLoadingDialog();
		listView.stopLoadMore();
		listView.stopRefresh();
		// For an empty or null result, only the dialog and the list's loading states are stopped;
		// the views stay as they were.
		if(!TextUtils.isEmpty(iresult)&&iresult!=null){
			try {
				JSONArray array=LoginUtils.subStringToJSONArray(iresult);
				ArrayList<AppsProEntity> list = new ArrayList<AppsProEntity>();
				for(int i = 0; i < array.length(); i++){
					list.add(AppsProEntity.createFromJSON(array.getJSONObject(i)));
				}
				// pros is replaced only by a non-empty parse, so an empty array or a JSON error
				// keeps the previous entries. For example, if the third object fails, the two
				// parsed before it are dropped and the old list stays.
				if(list.size() > 0){
					pros=list;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Shows the list when pros has entries, otherwise the plain empty view.
			if(pros!=null&&pros.size()>0){
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				adapter.setCount(pros);
			}else{
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				emptyView.setEmptyShow();
			}
		}
	}
	
	public void initView(View rootView){
		listView= (AppsRefreshListView)rootView.findViewById(R.id.branches_layout3_pro_listView);
		listView.setRefreshListViewListener(this);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		emptyView = (AppsEmptyView)rootView.findViewById(R.id.branches_layout3_pro_emptyview_base);
		listView.setPullLoadEnable(false);
		// Unlike CityFragment and DisFragment, pull-to-refresh is on here; it triggers onRefresh,
		// which posts the request again.
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onCancelLoadingDialog() {
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context=getActivity();
		loadingDialog = new LoadingDialog(context, R.style.LoadingDialog, this);
		server=AppsDataInfo.getInstance(context).getServer();
		pros=new ArrayList<AppsProEntity>();
		adapter=new ProAdapter(pros, context);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		View rootView;
		rootView=inflater.inflate(R.layout.fragment_tabs_branches_enquiry_layout3_detail_pro_view, container, false);
		// The request is not made here but in onResume, after the views it updates exist.
		fragmentInfo = (AppsFragmentInfo) getArguments().getSerializable("fragmentInfo");
		initView(rootView);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Bundle bundle=new Bundle();
		ArrayList<City> citys =(ArrayList<City>) pros.get(position).citys;
		bundle.putSerializable("citys",citys);
		bundle.putSerializable("fragmentInfo",fragmentInfo);
		CityFragment cityFragment=new CityFragment(navigationFragment,0);
		navigationFragment.pushNext(cityFragment, true);
		cityFragment.setArguments(bundle);
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onRefresh() {
		requestGeo();
	}
	
	@Override
	public void onResume() {
		// Returning to this screen reuses entries already loaded instead of fetching again; only
		// an empty pros triggers requestGeo.
		if(pros!=null&&pros.size()>0){
			adapter.setCount(pros);
		}else{
			requestGeo();
		}
		super.onResume();
	}
	
}
