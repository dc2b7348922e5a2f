/*
 * Shows one branch's detail page from the BranchesInfors passed in the "mShowBranchesInfors"
 * argument: its picture, name, phone, address, four facility icons and an HTML description.
 * onCreateView first reads the user's cached coordinates, then binds the views, loads the icons
 * and fills everything through setNdtContent. Tapping the phone row dials the branch. Tapping the
 * navigation row calls NaviButton, which needs both the branch and the cached user location and
 * opens a route page in NaviMapLinKFragment. The "title" argument is applied in onResume, so it is
 * set again each time the page comes back to the front.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.config.AppConfig;
import cn.tormerio.base.navilocation.NaviMapLinKFragment;
import cn.tormerio.base.utilities.AppsHelper;
import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.utilities.ImageUtils;
import cn.tormerio.base.utilities.ResourceUtils;
import cn.tormerio.base.views.AppsImageView;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.nh.BranchesInfors;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.HashMap;

/**
 * 门店介绍详细页
 */
@SuppressLint("ValidFragment")
public class Branches_layout3_DetailFragment extends AppsNormalFragment implements View.OnClickListener {

	/** UI Object */
	private AppsImageView descriptionImage;
	private TextView titleView;
	private TextView phoneView;
	private TextView addressView;
	private ImageView wifiIcon;
	private ImageView wcIcon;
	private ImageView atmIcon;
	private ImageView parkingIcon;
	private WebView descriptionWebView;

	/** Data Object */
	HashMap<String, Object> imageCache = new HashMap<String, Object>();

	/** Attributes */
	private Context context;
	private Resources resources;
	protected AppsHelper helper;	
	private BranchesInfors branchInfo;
	private String title;
	private RelativeLayout naviButton;
	/**
	 * Uses BranchesInfors only to hold the user's latitude and longitude. It stays null when no
	 * location was cached, and then NaviButton shows a toast instead of navigating.
	 */
	private BranchesInfors userLocation;

	@SuppressLint("ValidFragment")
	public Branches_layout3_DetailFragment(AppsRootFragment navigationFragment, int position) {
		super(navigationFragment, position);
	}

	/**
	 * Builds a route link with the user's cached position as origin and the branch as destination,
	 * each written as "latitude,longitude". It pushes a NaviMapLinKFragment that receives the link
	 * in the "link" argument and the navigation title in "title". With no cached location, only a
	 * failure toast is shown.
	 */
	public void NaviButton(BranchesInfors branch) {
		if (userLocation != null) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("http://t2.map-service.example/map/3.html?origin=")
					.append(userLocation.getLatitude()).append(",")
					.append(userLocation.getLongitude())
					.append("&destination=").append(branch.getLatitude())
					.append(",").append(branch.getLongitude());
			String link = buffer.toString();
			NaviMapLinKFragment fragment = new NaviMapLinKFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("title",
					context.getResources().getString(R.string.navi_title));
			bundle.putSerializable("link", link);
			fragment.setArguments(bundle);
			navigationFragment.pushNext(fragment, true);
		} else {
			Toast.makeText(
					context,
					context.getResources().getString(R.string.navi_failue),
					500).show();
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.branchse_layout3_phone_call:
			try {
				// The call is started only when there is a non-empty phone number. ACTION_CALL
				// dials directly rather than opening the dialer, and any exception while starting
				// it is caught, so the tap then does nothing.
				if(branchInfo != null && !TextUtils.isEmpty(branchInfo.getPhone())){
					intent = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:" + branchInfo.getPhone()));
					context.startActivity(intent);	
				}
			} catch (Exception e) {
			}
			break;

		case R.id.branchse_layout3_nava_loacation:
			// Navigation needs the branch from the arguments; NaviButton then also needs the
			// cached user location.
			if (branchInfo != null) {
				NaviButton(branchInfo);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity().findViewById(R.id.sharedButton);
		View currentView = inflater.inflate(R.layout.fragment_tabs_branches_enquiry_layout3_detail_view, container, false);
		context = getActivity();	
		
		//获取定位的经纬度
		String Latitude=(String) ConfigUtils.readConfig(context, 
				"cache.data", "UserLocationLatitude", "0", 5);
		String Longitude=(String) ConfigUtils.readConfig(context,
				"cache.data", "UserLocationLongitude", "0", 5);
		// Both values default to "0" when nothing is cached. userLocation is built only when
		// neither equals "0", so a position with either coordinate stored as exactly "0" counts as
		// unknown.
		if(!Latitude.equals("0") && !Longitude.equals("0")){
			userLocation = new BranchesInfors();
			userLocation.setLatitude(Latitude);
			userLocation.setLongitude(Longitude);
		}
		
		Bundle bundle = getArguments();
		// getArguments must not be null here. The branch itself may be missing; setNdtContent is
		// then skipped below and the views keep their layout defaults.
		branchInfo = (BranchesInfors)bundle.get("mShowBranchesInfors");
		title = (String)bundle.get("title");
		resources = context.getResources();
		helper = new AppsHelper();
		descriptionImage = (AppsImageView)currentView.findViewById(R.id.branchse_layout3_description_image);
		
		ViewGroup.LayoutParams layoutParams = descriptionImage.getLayoutParams();
		// The image height is derived from the screen width, for a width-to-height ratio of about
		// 2.13:1.
		int height = ResourceUtils.fitScreenWidth(getActivity(), 2.1333334f);
		layoutParams.height = height;

		titleView = (TextView)currentView.findViewById(R.id.branchse_layout3_description_title);
		phoneView = (TextView)currentView.findViewById(R.id.branchse_layout3_phone);
		addressView = (TextView)currentView.findViewById(R.id.branchse_layout3_address);
		
		// Each facility icon is first loaded from the current skin's images folder. If that gives
		// no bitmap, it falls back to the bundled assets path with the same file name. The same
		// two-step lookup repeats for the wc, atm and parking icons.
		wifiIcon = (ImageView)currentView.findViewById(R.id.branchse_layout3_wifi);
		String wifiIconPathSd = AppsDataInfo.getInstance(context).getSkinPath() + "/images/icon-wifi.png";
		Bitmap wifiIconBitmap = ImageUtils.getInstance().getBitmap(context, wifiIconPathSd);
		if (wifiIconBitmap == null) {
			wifiIconPathSd = "assets/projectinfo/www/css/icon-wifi.png";
			wifiIconBitmap = ImageUtils.getInstance().getBitmap(context, wifiIconPathSd);
		}
		wifiIcon.setBackgroundDrawable(new BitmapDrawable(wifiIconBitmap));
		wcIcon = (ImageView)currentView.findViewById(R.id.branchse_layout3_wc);
		String wcIconPathSd = AppsDataInfo.getInstance(context).getSkinPath() + "/images/icon-wc.png";
		Bitmap wcIconBitmap = ImageUtils.getInstance().getBitmap(context, wcIconPathSd);
		if (wcIconBitmap == null) {
			wcIconPathSd = "assets/projectinfo/www/css/icon-wc.png";
			wcIconBitmap = ImageUtils.getInstance().getBitmap(context, wcIconPathSd);
		}
		wcIcon.setBackgroundDrawable(new BitmapDrawable(wcIconBitmap));
		atmIcon = (ImageView)currentView.findViewById(R.id.branchse_layout3_atm);
		String atmIconPathSd = AppsDataInfo.getInstance(context).getSkinPath() + "/images/icon-atm.png";
		Bitmap atmIconBitmap = ImageUtils.getInstance().getBitmap(context, atmIconPathSd);
		if (atmIconBitmap == null) {
			atmIconPathSd = "assets/projectinfo/www/css/icon-atm.png";
			atmIconBitmap = ImageUtils.getInstance().getBitmap(context, atmIconPathSd);
		}
		atmIcon.setBackgroundDrawable(new BitmapDrawable(atmIconBitmap));
		parkingIcon = (ImageView)currentView.findViewById(R.id.branchse_layout3_p);
		String parkingIconPathSd = AppsDataInfo.getInstance(context).getSkinPath() + "/images/icon-p.png";
		Bitmap parkingIconBitmap = ImageUtils.getInstance().getBitmap(context, parkingIconPathSd);
		if (parkingIconBitmap == null) {
			parkingIconPathSd = "assets/projectinfo/www/css/icon-p.png";
			parkingIconBitmap = ImageUtils.getInstance().getBitmap(context, parkingIconPathSd);
		}
		parkingIcon.setBackgroundDrawable(new BitmapDrawable(parkingIconBitmap));
		
		descriptionWebView = (WebView)currentView.findViewById(R.id.branchse_layout3_description);
		
		// The page background comes only from the bundled assets, with no skin lookup.
		String backPathSd = "assets/picture/branches_icon_bg.png";
		Bitmap bgBitmap = ImageUtils.getInstance().getBitmap(context, backPathSd);
		currentView.findViewById(R.id.branches_layout3_detail).setBackgroundDrawable(new BitmapDrawable(bgBitmap));
		
		currentView.findViewById(R.id.branchse_layout3_phone_call).setOnClickListener(this);
		naviButton = (RelativeLayout) currentView.findViewById(R.id.branchse_layout3_nava_loacation);
		naviButton.setOnClickListener(this);
		// INVISIBLE hides the navigation row but keeps its space in the layout, unlike GONE.
		if(AppConfig.disableNavigation){
			naviButton.setVisibility(View.INVISIBLE);
		}else{
			naviButton.setVisibility(View.VISIBLE);
		}
		
		if(branchInfo != null){
			setNdtContent(branchInfo);
		}
		
		return currentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle(title);
	}

	/**
	 * Fills the views from infors and does nothing for null. It must run after onCreateView has
	 * bound the views and set resources, or the field accesses fail.
	 */
	public void setNdtContent(BranchesInfors infors) {
		if (infors != null) {
			descriptionImage.startReSizeLoadImage(infors.getPic1(), 0, true, imageCache);
			titleView.setText(infors.getBranchName());
			// Phone and address are shown after localized prefixes; a null value would be appended
			// as the text "null" by string concatenation.
			phoneView.setText(resources.getString(R.string.phone_title) + infors.getPhone());
			addressView.setText(resources.getString(R.string.adress_title) + infors.getAddress());
			// GONE removes a missing facility's icon from the row, so the remaining icons close
			// up. The ATM icon follows isAllowCreditcard.
			if (infors.getHaveWifi()) {
				wifiIcon.setVisibility(View.VISIBLE);
			} else {
				wifiIcon.setVisibility(View.GONE);
			}
			if (infors.getHaveWC()) {
				wcIcon.setVisibility(View.VISIBLE);
			} else {
				wcIcon.setVisibility(View.GONE);
			}
			if (infors.isAllowCreditcard()) {
				atmIcon.setVisibility(View.VISIBLE);
			} else {
				atmIcon.setVisibility(View.GONE);
			}
			if (infors.isHaveCarpark()) {
				parkingIcon.setVisibility(View.VISIBLE);
			} else {
				parkingIcon.setVisibility(View.GONE);
			}
			// The description is rendered as UTF-8 HTML with no base URL, so relative links or
			// images in it have nothing to resolve against.
			descriptionWebView.loadDataWithBaseURL(null, infors.getShortDescription(), "text/html", "utf-8", null);
		}
	}	

}
