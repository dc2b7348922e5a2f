/*
 * The order matters. The app instance, the map switch and the last known location are set before
 * the launcher activity is built, so its startup reads them. The services the launch started are
 * then run, the tab is clicked, and settle gives background work and the main looper time before
 * the window is read. Output goes to standard out and the PNG, and main turns the JUnit result
 * into the exit code.
 */
package cn.tormerio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormerio.base.config.AppConfig;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, under Robolectric: the manifest's launcher activity and the
 * services it starts. Prints what the screen shows and writes it as a PNG.
 * System properties: start.tab (the tab to open), start.png (the picture's path), start.googleMap
 * (true turns the config's googleMapEnabled on), start.location ("lat,lng": the device's last known
 * location).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	public static void main(String[] args) {
		// Runs the one test here through JUnitCore, prints each failure's trace to standard error,
		// and exits with 0 on success and 1 otherwise.
		Result result = new JUnitCore().run(AppStart.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppsProjectInfo.getInstance(app);
		if (Boolean.getBoolean("start.googleMap")) {
			AppConfig.googleMapEnabled = true;
		}
		String[] position = System.getProperty("start.location", "").split(",");
		// Needs exactly two parts: "31.2,121.5" gives latitude 31.2 and longitude 121.5, while the
		// default "" splits into one part, so no location is set.
		if (position.length == 2) {
			Location location = new Location(LocationManager.GPS_PROVIDER);
			location.setLatitude(Double.parseDouble(position[0]));
			location.setLongitude(Double.parseDouble(position[1]));
			shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
					.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		}
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start and resume to a visible window.
		Activity activity = Robolectric.buildActivity(
				(Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
		Intent service;
		// The queue is asked again after each service, so services started by another service's
		// startCommand run too; each gets flags 0 and start id 1.
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			Robolectric.buildService((Class<Service>) Class.forName(service.getComponent().getClassName()), service)
					.create().startCommand(0, 1);
		}
		int tab = Integer.getInteger("start.tab", 0);
		ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.base_tab_bar);
		// 0, or an index outside the bar, clicks nothing, but tab still marks the bracketed label
		// below.
		if (tab > 0 && tab < tabBar.getChildCount()) {
			tabBar.getChildAt(tab).performClick();
		}
		settle();

		View screen = activity.getWindow().getDecorView();
		StringBuilder tabs = new StringBuilder();
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			// Brackets the chosen label: tab 1 of labels A and B prints "  A [B]". Each child of
			// the bar must be a TextView.
			tabs.append(i == tab ? " [" : "  ").append(((TextView) tabBar.getChildAt(i)).getText()).append(i == tab ? "]" : "");
		}
		System.out.println("Title: " + ((TextView) activity.findViewById(R.id.base_title_text)).getText());
		System.out.println("Tabs:" + tabs);
		System.out.println("Screen:");
		printTexts(activity.findViewById(R.id.base_fragment_container));

		// Sized to the decor view as laid out, then drawn in full.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		String png = System.getProperty("start.png", "screen.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture of the screen: " + png);
	}

	/** Lets the app's threads and its main looper run for a while. */
	static void settle() throws InterruptedException {
		// Thirty rounds of idling the looper and sleeping 100 ms give other threads about three
		// seconds, and the last idle runs whatever they posted meanwhile.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void printTexts(View view) {
		// isShown also checks the ancestors, so a hidden view's whole subtree is skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Button extends TextView, so buttons pass the test above and get brackets here.
			System.out.println("  " + (view instanceof android.widget.Button ? "[" + ((TextView) view).getText() + "]"
					: ((TextView) view).getText()));
		}
		// Children are visited in order, depth first, so text prints in view-tree order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
