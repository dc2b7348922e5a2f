/*
 * Lists the cities of one AppsProEntity, passed in the "citys" argument, and opens a DisFragment
 * with the tapped city's dis list. The list and adapter are created empty in onCreate.
 * onCreateView then replaces the list with the argument and gives it to the adapter, or shows the
 * empty view when it is null or empty. Pull-to-refresh and load-more are switched off, so the two
 * refresh callbacks stay empty.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.views.AppsEmptyView;
import cn.tormerio.base.views.AppsRefreshListView;
import cn.tormerio.base.views.RefreshItemClickListener;
import cn.tormerio.base.views.RefreshListViewListener;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.base.vo.AppsProEntity.City;
import cn.tormerio.base.vo.AppsProEntity.Dis;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CityFragment extends AppsNormalFragment implements RefreshListViewListener, RefreshItemClickListener{
	
	/**UI objects*/
	protected AppsEmptyView emptyView;
	protected AppsRefreshListView listView;
	private CityAdapter adapter;
	
	/**Attributes*/
	protected String server;
	protected Context context;
	private ArrayList<City> cities;
	
	@SuppressLint("ValidFragment")
	public CityFragment(AppsRootFragment navigationFragment, int position){
		super(navigationFragment, position);
	}
	
	/**
	 * Uses the same list and empty-view ids as DisFragment's layout and disables both pull
	 * gestures. The adapter must already exist, which onCreate ensures.
	 */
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
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		context=getActivity();
		server=AppsDataInfo.getInstance(context).getServer();
		cities=new ArrayList<City>();
		adapter=new CityAdapter(cities, context);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		View rootView;
		rootView=inflater.inflate(R.layout.fragment_tabs_branches_enquiry_layout3_detail_city_view, container, false);
		fragmentInfo = (AppsFragmentInfo) getArguments().getSerializable("fragmentInfo");
		// Replaces the list from onCreate, so onItemClick reads the argument list. fragmentInfo is
		// kept so it can be passed on to DisFragment.
		cities=(ArrayList<City>) getArguments().getSerializable("citys");
		initView(rootView);
		if(cities!=null&&cities.size()>0){
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setCount(cities);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			emptyView.setEmptyContentShow();
		}
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle=new Bundle();
		ArrayList<Dis> disList =(ArrayList<Dis>) cities.get(position).dis;
		Log.i("gg", "myDis"+disList.size());
		bundle.putSerializable("myDisList",disList);
		bundle.putSerializable("fragmentInfo",fragmentInfo);
		DisFragment disFragment=new DisFragment(navigationFragment,0);
		navigationFragment.pushNext(disFragment, true);
		disFragment.setArguments(bundle);
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onRefresh() {
		
	}
	
}
