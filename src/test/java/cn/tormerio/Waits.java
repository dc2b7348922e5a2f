package cn.tormerio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Lets the app's threads and main looper run until a condition holds (10 s at most).
 */
public final class Waits {

	/**
	 * Checks before each round and stops as soon as the condition holds; 200 rounds of a 50 ms
	 * sleep make the 10 s limit.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// One last idle runs whatever the final sleep let in before the closing check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.call());
	}
}
