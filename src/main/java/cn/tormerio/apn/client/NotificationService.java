package cn.tormerio.apn.client;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps the push client running: connects XmppManager, sends stored messages on request and
 * turns received ones into notifications.
 */
public class NotificationService extends Service {

	/** Action of the broadcast whose msgID extra names a stored message to send. */
	public static final String	ACTION_SEND_MESSAGE	= "cn.tormerio.apn.client.SEND_MESSAGE";

	XmppManager					xmppManager;
	private MessageSendReceiver	sendReceiver;
	private NotificationReceiver	notificationReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AvpSettings.init(this);
		MessageStore.init(this);
		PackageInfoHelper.init(this);
		AvpSettings.getInstance().setAVPValueInt("NOTIFICATION_ICON", ResourceIds.iconResId);
		this.sendReceiver = new MessageSendReceiver(this);
		registerReceiver(this.sendReceiver, new IntentFilter(ACTION_SEND_MESSAGE));
		this.xmppManager = new XmppManager(this);
		this.xmppManager.connect();
	}

	/** The notification broadcast's action is the account name, known before the login. */
	void registerNotificationReceiver() {
		if (this.notificationReceiver == null) {
			this.notificationReceiver = new NotificationReceiver();
			registerReceiver(this.notificationReceiver,
					new IntentFilter(AvpSettings.getInstance().getAVPValue("XMPP_USERNAME")));
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(this.sendReceiver);
		if (this.notificationReceiver != null) {
			unregisterReceiver(this.notificationReceiver);
		}
		this.xmppManager.disconnect();
		super.onDestroy();
	}
}
