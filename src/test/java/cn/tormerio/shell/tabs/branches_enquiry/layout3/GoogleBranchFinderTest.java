/*
 * Runs the branch finder with AppConfig.googleMapEnabled on, so the first tab shows
 * Branches_EnquiryLayout3GoogleFragment. Setup saves the first tab's class name and turns the flag
 * on; teardown turns it off and resets the tabs' class names and the first tab id. Markers are
 * read from the view tree inside the fragment with id map. Camera state is read by reflection from
 * the object that the fragment's getMap returns.
 */
package cn.tormerio.shell.tabs.branches_enquiry.layout3;

import static cn.tormerio.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormerio.base.AppsFragmentActivity;
import cn.tormerio.base.config.AppConfig;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The branch finder on the Google map (googleMapEnabled), from the launcher activity, against the
 * app's server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleBranchFinderTest {

	private AppsFragmentActivity activity;
	private AppsFragmentInfo tab;
	private AppsFragmentInfo secondTab;
	private String className;

	@Before
	public void googleMapOn() {
		// The tabs are held here so that teardown can reset them after a test changes them.
		tab = AppsProjectInfo.getInstance(RuntimeEnvironment.getApplication()).tabs.get(0);
		secondTab = AppsProjectInfo.getInstance(RuntimeEnvironment.getApplication()).tabs.get(1);
		className = tab.getClassName();
		AppConfig.googleMapEnabled = true;
	}

	@After
	public void googleMapOff() {
		AppConfig.googleMapEnabled = false;
		tab.setClassName(className);
		secondTab.setClassName(className);
		tab.setCustomizeTabId("101");
	}

	private Fragment top() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
	}

	/** The row of marker icons. */
	private ViewGroup markers() {
		Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.map);
		View map = fragment == null ? null : fragment.getView();
		return map == null ? null : (ViewGroup) ((ViewGroup) ((ViewGroup) map).getChildAt(0)).getChildAt(0);
	}

	/**
	 * Waits until the map's empty view is in the layout and the given number of markers is drawn.
	 */
	private void launch(final int markers) throws Exception {
		activity = Robolectric.buildActivity(AppsFragmentActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.map_emptyview_base) != null
						&& markers().getChildCount() == markers;
			}
		});
	}

	/**
	 * Calls getMap by reflection, reads that object's private field "camera", and then reads the
	 * named field of the camera.
	 */
	private Object camera(String field) throws Exception {
		Object map = activity.getSupportFragmentManager().findFragmentById(R.id.map).getClass().getMethod("getMap")
				.invoke(activity.getSupportFragmentManager().findFragmentById(R.id.map));
		Field camera = map.getClass().getDeclaredField("camera");
		camera.setAccessible(true);
		Field value = camera.getType().getDeclaredField(field);
		value.setAccessible(true);
		return value.get(camera.get(map));
	}

	private double latitude() throws Exception {
		Object target = camera("target");
		return target.getClass().getField("latitude").getDouble(target);
	}

	@Test
	public void branchesShowOnTheMapAndAnInfoWindowTapOpensTheDetail() throws Exception {
		launch(5);
		assertTrue(top() instanceof Branches_EnquiryLayout3GoogleFragment);
		assertEquals("Chaoyang Showroom", ((TextView) activity.findViewById(R.id.map_title)).getText().toString());
		// The opening camera is expected to be centred between latitudes 39.9834 and 22.5431, that
		// is (39.9834 + 22.5431) / 2 = 31.26325, to within 0.001.
		assertEquals((39.9834 + 22.5431) / 2, latitude(), 0.001);

		markers().getChildAt(2).performClick();
		assertEquals("Pudong Showroom", ((TextView) activity.findViewById(R.id.map_title)).getText().toString());
		((View) activity.findViewById(R.id.map_title).getParent().getParent()).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return top() instanceof Branches_layout3_DetailFragment;
			}
		});
		assertEquals("Pudong Showroom",
				((TextView) activity.findViewById(R.id.branchse_layout3_description_title)).getText().toString());
		assertEquals("Showrooms", ((TextView) activity.findViewById(R.id.base_title_text)).getText().toString());

		activity.onBackPressed();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return top() instanceof Branches_EnquiryLayout3GoogleFragment && markers() != null
						&& markers().getChildCount() == 5;
			}
		});
		// After going back, the camera is centred on Pudong's latitude 31.2304 at zoom 5, and the
		// bubble still shows Pudong.
		assertEquals(31.2304, latitude(), 0.0001);
		assertEquals(5.0f, (Float) camera("zoom"), 0);
		assertEquals("Pudong Showroom", ((TextView) activity.findViewById(R.id.map_title)).getText().toString());
	}

	private void showTab(int index, final int markers) throws Exception {
		((ViewGroup) activity.findViewById(R.id.base_tab_bar)).getChildAt(index).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// markers() is checked for null first because the map fragment may not have its
				// view yet after the switch.
				return markers() != null && markers().getChildCount() == markers;
			}
		});
	}

	@Test
	public void switchingStraightBetweenTheGoogleTabsShowsEachTabsMarkers() throws Exception {
		launch(5);
		// the Service tab's third branch has no coordinates and gets no marker
		showTab(1, 2);
		assertTrue(top() instanceof Branches_EnquiryLayout3GoogleFragment);
		showTab(0, 5);
	}

	@Test
	public void leavingATabBeforeItsBranchesArriveKeepsTheOtherTabsMarkers() throws Exception {
		launch(5);
		((ViewGroup) activity.findViewById(R.id.base_tab_bar)).getChildAt(1).performClick();
		showTab(0, 5);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		assertEquals(5, markers().getChildCount());
	}

	@Test
	public void noBranchesShowTheEmptyView() throws Exception {
		// Tab id "999" returns no branches, so launch waits for zero markers and then for the
		// empty view to be shown.
		tab.setCustomizeTabId("999");
		launch(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.map_emptyview_base).isShown();
			}
		});
	}
}
