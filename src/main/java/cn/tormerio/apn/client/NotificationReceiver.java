package cn.tormerio.apn.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each received message's broadcast to NotificationHelper.
 */
final class NotificationReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		new NotificationHelper(context).notify(intent.getStringExtra("NOTIFICATION_ID"),
				intent.getStringExtra("NOTIFICATION_API_KEY"), intent.getStringExtra("NOTIFICATION_TITLE"),
				intent.getStringExtra("NOTIFICATION_MESSAGE"), intent.getStringExtra("NOTIFICATION_URI"),
				intent.getStringExtra("tabID"));
	}
}
