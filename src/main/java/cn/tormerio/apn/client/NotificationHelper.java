/*
 * Posts a status-bar notification for an incoming message when SETTINGS_NOTIFICATION_ENABLED
 * allows it, with an optional toast. Notifications are grouped into bursts through static state
 * shared by every instance. The first notification, or one arriving more than 10 seconds after its
 * burst began, takes a new random id and plays sound and vibration. Later ones reuse that id,
 * raise the displayed number and replace the notification silently. Tapping it launches the
 * configured package with the tabID extra.
 */
package cn.tormerio.apn.client;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.common.util.AppConfig;

import java.util.Random;

public class NotificationHelper {

	private static final String		logTag			= LogUtil.makeLogTag(NotificationHelper.class);
	/**
	 * Its values serve both as the notification id and as the PendingIntent request code.
	 */
	private static final Random		random			= new Random(System.currentTimeMillis());
	/**
	 * Number shown on the notification, counted within the current burst.
	 */
	private static int				notificationCount		= 0;
	/**
	 * Set only when a burst starts, so the 10-second window is measured from the burst's first
	 * notification.
	 */
	private static long				lastNotifyTime	= 0;
	private static int 				notificationId	= 0;
	private Context 				context;
	private NotificationManager		notificationManager;

	public NotificationHelper(Context context) {
		this.context = context;
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void notify(String id, String apiKey, String title, String message, String uri, String tabId) {
		if (AvpSettings.getInstance().getAVPValueBoolean("SETTINGS_NOTIFICATION_ENABLED", true)) {
			if (AvpSettings.getInstance().getAVPValueBoolean("SETTINGS_TOAST_ENABLED", false)) {
				Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
			}
			int icon = AvpSettings.getInstance().getAVPValueInt("NOTIFICATION_ICON", 0);
			Notification notification = new Notification();
			notification.icon = icon;
			notification.defaults = Notification.DEFAULT_LIGHTS;
			notification.when = System.currentTimeMillis();
			notification.tickerText = title;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			String mainActivityName = AppConfig.getInstance().getValue("main_activity_name", null);

			try {
				// main_activity_name is used as a package name. A null launch intent makes
				// putExtra throw, and the catch below turns that into a log line with nothing
				// posted.
				Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(mainActivityName);
				intent.putExtra("tabID", tabId);
				if (NotificationHelper.notificationCount == 0) {
					NotificationHelper.notificationCount ++;
					NotificationHelper.lastNotifyTime = System.currentTimeMillis();
					NotificationHelper.notificationId = random.nextInt();
					notification.defaults |= Notification.DEFAULT_SOUND;
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				} else if (System.currentTimeMillis() - NotificationHelper.lastNotifyTime > 10000) {
					NotificationHelper.notificationId = random.nextInt();
					// Resetting and then incrementing leaves the count at 1 for the new burst.
					NotificationHelper.notificationCount = 0;
					NotificationHelper.notificationCount++;
					NotificationHelper.lastNotifyTime = System.currentTimeMillis();
					notification.defaults |= Notification.DEFAULT_SOUND;
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				} else {
					NotificationHelper.notificationCount++;
				}
				notification.number = NotificationHelper.notificationCount;
				Log.i("tag--", notificationCount+"--"+NotificationHelper.notificationId+"--"+(System.currentTimeMillis() - NotificationHelper.lastNotifyTime));
				// FLAG_UPDATE_CURRENT with the burst's id as request code makes a tap carry the
				// latest tabID extra.
				PendingIntent contentIntent = PendingIntent.getActivity(this.context, NotificationHelper.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(this.context, title, message, contentIntent);

				this.notificationManager.notify(NotificationHelper.notificationId, notification);
			} catch (Exception e) {
				Log.e("xxx", "Error to launch the main package:" + mainActivityName);
			}
		}
	}

}
