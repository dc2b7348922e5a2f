/*
 * Lists the Dis entries passed in the "myDisList" argument. On a tap, it records the entry's disId
 * in a static field and asks the navigation fragment to pop three levels. Setup matches
 * CityFragment: the adapter starts with an empty list in onCreate, and onCreateView swaps in the
 * argument list or shows the empty view. Both pull gestures are disabled.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.views.AppsEmptyView;
import cn.tormerio.base.views.AppsRefreshListView;
import cn.tormerio.base.views.LoadingCancelListener;
import cn.tormerio.base.views.LoadingDialog;
import cn.tormerio.base.views.RefreshItemClickListener;
import cn.tormerio.base.views.RefreshListViewListener;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.base.vo.AppsProEntity.Dis;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class DisFragment extends AppsNormalFragment implements LoadingCancelListener, RefreshListViewListener, RefreshItemClickListener {
	
	/**UI objects*/
	protected LoadingDialog loadingDialog;
	protected AppsEmptyView emptyView;	
	protected AppsRefreshListView listView;
	private DisAdapter adapter;
	
	/**Attributes*/
	protected String server;
	protected Context context;
	private ArrayList<Dis> disList;
	
	/**
	 * Static, so the chosen id outlives this fragment and is visible to any code in the process.
	 * It is overwritten on each tap and never cleared here.
	 */
	public static String selectedDisId;
	
	@SuppressLint("ValidFragment")
	public DisFragment(AppsRootFragment navigationFragment, int position){
		super(navigationFragment, position);
	}
	
	public void initView(View rootView){
		listView= (AppsRefreshListView)rootView.findViewById(R.id.branches_layout3_city_listView);
		listView.setRefreshListViewListener(this);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		emptyView = (AppsEmptyView)rootView.findViewById(R.id.branches_layout3_city_emptyview_base);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * No request is made from this screen, so there is nothing to cancel.
	 */
	@Override
	public void onCancelLoadingDialog() { }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context=getActivity();
		loadingDialog = new LoadingDialog(context, R.style.LoadingDialog, this);
		server=AppsDataInfo.getInstance(context).getServer();
		disList=new ArrayList<Dis>();
		adapter=new DisAdapter(disList, context);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		View rootView;
		rootView=inflater.inflate(R.layout.fragment_tabs_branches_enquiry_layout3_detail_city_view, container, false);
		fragmentInfo = (AppsFragmentInfo) getArguments().getSerializable("fragmentInfo");
		// Replaces the list from onCreate; onItemClick indexes this argument list.
		disList =(ArrayList<Dis>) getArguments().getSerializable("myDisList");
		initView(rootView);
		if(disList!=null&&disList.size()>0){
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setCount(disList);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			emptyView.setEmptyContentShow();
		}
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The id is stored before pop(3) is called, so whatever screen shows after the pop can
		// already read it.
		selectedDisId=disList.get(position).disId;
		navigationFragment.pop(3);
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onRefresh() {
		
	}
	
}
