/*
 * Launches AppsFragmentActivity and works the first tab's branch map, which loads from a local app
 * server. Markers are counted as the children of the first child of the full maps view. Every step
 * that can start loading is followed by waitFor, so the main looper and the network threads can
 * finish. Tests move through the tab bar, marker taps, the detail fragment, navigation and the
 * area filter, and they check titles and which fragment sits in base_fragment_container.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import static cn.tormerio.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.tormerio.base.AppsFragmentActivity;
import cn.tormerio.base.navilocation.NaviMapLinKFragment;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The branch finder tab, from the launcher activity, against the app's server stand-in
 * (scripts/app-server start).
 */
@RunWith(RobolectricTestRunner.class)
public class BranchFinderTest {

	/**
	 * launch() replaces this field, and one test calls it again partway through.
	 */
	private AppsFragmentActivity activity;

	@Before
	public void launch() throws Exception {
		activity = Robolectric.buildActivity(AppsFragmentActivity.class).setup().get();
		// The first tab has five branches that all have coordinates.
		waitForMarkers(5);
	}

	/**
	 * Assumes the map view's first child is a ViewGroup holding one child per marker.
	 */
	private ViewGroup markerRow() {
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.branches_enquiry_layout3_full_maps_view)).getChildAt(0);
	}

	private void waitForMarkers(final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View map = activity.findViewById(R.id.branches_enquiry_layout3_full_maps_view);
				// The map must also be shown, not just present, before its marker count is
				// trusted.
				return map != null && map.isShown() && markerRow().getChildCount() == count;
			}
		});
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Fragment top() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
	}

	/**
	 * The always-true condition makes waitFor skip its loop and sleep and idle the main looper
	 * once, so a click costs one drain of pending main-thread work.
	 */
	private void click(int id) throws Exception {
		activity.findViewById(id).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return true;
			}
		});
	}

	/**
	 * Waits until the list is shown and has more rows than position. The click passes a null view
	 * and uses the position as the row id.
	 */
	private void clickRow(final int listId, final int position) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View list = activity.findViewById(listId);
				return list != null && list.isShown() && ((ListView) list).getAdapter().getCount() > position;
			}
		});
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(null, position, position);
	}

	@Test
	public void startsOnTheFirstTabWithAMarkerPerBranchAndTheTabBarSwitches() throws Exception {
		assertEquals("Showrooms", text(R.id.base_title_text));
		assertEquals("Futian Showroom", text(R.id.map_title));
		assertEquals("3 Shennan Road, Futian", text(R.id.map_bubbleText));

		// the Service tab's third branch has no coordinates and gets no marker
		((ViewGroup) activity.findViewById(R.id.base_tab_bar)).getChildAt(1).performClick();
		waitForMarkers(2);
		assertEquals("Service", text(R.id.base_title_text));
		assertEquals("Minhang Service Centre", text(R.id.map_title));
	}

	@Test
	public void markerTapShowsItsBranchWhoseDetailPageCallsAndGoesBack() throws Exception {
		// a longitude with six decimals, as the map gives them
		markerRow().getChildAt(3).performClick();
		assertEquals("Tianhe Showroom", text(R.id.map_title));
		markerRow().getChildAt(0).performClick();
		assertEquals("Chaoyang Showroom", text(R.id.map_title));
		click(R.id.detial_button);
		assertTrue(top() instanceof Branches_layout3_DetailFragment);
		assertEquals("Showrooms", text(R.id.base_title_text));
		assertEquals("Chaoyang Showroom", text(R.id.branchse_layout3_description_title));
		assertEquals("Phone: 010-65001234", text(R.id.branchse_layout3_phone));
		assertEquals("Address: 88 Jianguo Road, Chaoyang", text(R.id.branchse_layout3_address));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.branchse_layout3_wifi).getVisibility());

		// The call intent's data is "tel:" followed by the shown phone number.
		click(R.id.branchse_layout3_phone_call);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-65001234", call.getDataString());

		// Going back rebuilds the map, so the test waits for its five markers again.
		activity.onBackPressed();
		waitForMarkers(5);
		assertEquals("Showrooms", text(R.id.base_title_text));

		// the last branch has no phone and fewer amenities
		click(R.id.detial_button);
		assertEquals("Futian Showroom", text(R.id.branchse_layout3_description_title));
		assertEquals(View.GONE, activity.findViewById(R.id.branchse_layout3_wifi).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.branchse_layout3_atm).getVisibility());
		click(R.id.branchse_layout3_phone_call);
		// With no phone number, tapping call starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void assertNavigationFromTheDevice() {
		assertTrue(top() instanceof NaviMapLinKFragment);
		assertEquals("Navigation", text(R.id.base_title_text));
		String link = (String) top().getArguments().getSerializable("link");
		// Origin is the device's last known location and destination is the branch's coordinates.
		// Both the map button and the detail page's button must build this link.
		assertTrue(link, link.endsWith("origin=39.9,116.4&destination=22.5431,114.0579"));
	}

	@Test
	public void navigationNeedsTheDevicesLocation() throws Exception {
		// With no last known location, a navi_failue toast appears and the map fragment stays on
		// top.
		click(R.id.nav_button);
		assertEquals(activity.getString(R.string.navi_failue), ShadowToast.getTextOfLatestToast());
		assertTrue(top() instanceof Branches_EnquiryLayout3Fragment);

		Location device = new Location(LocationManager.GPS_PROVIDER);
		device.setLatitude(39.9);
		device.setLongitude(116.4);
		// The GPS location is set and the activity relaunched, so the new activity starts with a
		// location available.
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, device);
		launch();
		click(R.id.nav_button);
		assertNavigationFromTheDevice();
		activity.onBackPressed();
		waitForMarkers(5);
		click(R.id.detial_button);
		click(R.id.branchse_layout3_nava_loacation);
		assertNavigationFromTheDevice();
	}

	@Test
	public void areaFilterReloadsTheMapWithThatDistrictsBranches() throws Exception {
		// Province row 0 and then rows 0 and 1 of the city list leave one branch on the map,
		// Haidian.
		click(R.id.branches_enquiry_layout3_button_arce);
		clickRow(R.id.branches_layout3_pro_listView, 0);
		clickRow(R.id.branches_layout3_city_listView, 0);
		clickRow(R.id.branches_layout3_city_listView, 1);
		waitForMarkers(1);
		assertEquals("Haidian Showroom", text(R.id.map_title));
		assertEquals("Showrooms", text(R.id.base_title_text));
	}

	@Test
	public void areaListShowsWhyItIsEmpty() throws Exception {
		// Tab id "999" gives an empty area list with empty_data, and a server on port 1 cannot be
		// reached and gives not_net. The finally block puts the id and server back, because the
		// project info from getInstance is changed in place and later tests read it.
		AppsProjectInfo.getInstance(activity).tabs.get(0).setCustomizeTabId("999");
		String server = AppsProjectInfo.getInstance(activity).server;
		try {
			click(R.id.branches_enquiry_layout3_button_arce);
			waitFor(emptyViewSays(R.string.empty_data));
			activity.onBackPressed();
			waitForMarkers(5);

			AppsProjectInfo.getInstance(activity).server = "http://localhost:1";
			click(R.id.branches_enquiry_layout3_button_arce);
			waitFor(emptyViewSays(R.string.not_net));
		} finally {
			AppsProjectInfo.getInstance(activity).tabs.get(0).setCustomizeTabId("101");
			AppsProjectInfo.getInstance(activity).server = server;
		}
	}

	/**
	 * The condition holds only when the empty view is shown and its text equals the given string
	 * resource.
	 */
	private Callable<Boolean> emptyViewSays(final int message) {
		return new Callable<Boolean>() {
			public Boolean call() {
				View empty = activity.findViewById(R.id.branches_layout3_pro_emptyview_base);
				return empty != null && empty.isShown() && ((TextView) empty).getText().toString().equals(activity.getString(message));
			}
		};
	}
}
