package cn.tormerio.apn.client;

import android.content.Context;
import android.util.Log;

import com.common.util.AppConfig;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;

import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the XMPP connection of the push client. Its tasks (connect, send) run one after another
 * on a background thread; each task calls runTask when it ends.
 */
public class XmppManager {

	private static final String		logTag		= LogUtil.makeLogTag(XmppManager.class);

	private final NotificationService	service;
	private final ExecutorService	executor	= Executors.newSingleThreadExecutor();
	private final LinkedList<Runnable>	taskList	= new LinkedList<Runnable>();
	private boolean					running		= false;

	XMPPConnection					connection;

	XmppManager(NotificationService service) {
		this.service = service;
	}

	public Context getContext() {
		return this.service;
	}

	public boolean isConnected() {
		return this.connection != null && this.connection.isConnected();
	}

	public boolean isLoggedIn() {
		return isConnected() && this.connection.isAuthenticated();
	}

	void connect() {
		addTask(new Runnable() {
			@Override
			public void run() {
				try {
					login();
				} catch (Exception e) {
					Log.e(logTag, "XMPP connection failed: " + e);
				}
				runTask();
			}
		});
	}

	void disconnect() {
		if (this.connection != null) {
			this.connection.disconnect();
		}
		this.executor.shutdown();
	}

	private void login() throws Exception {
		ConnectionConfiguration config = new ConnectionConfiguration(
				AppConfig.getInstance().getValue("xmpp_host", "localhost"),
				Integer.parseInt(AppConfig.getInstance().getValue("xmpp_port", "5222")));
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		config.setReconnectionAllowed(false);
		this.connection = new XMPPConnection(config);
		this.connection.connect();
		AvpSettings settings = AvpSettings.getInstance();
		if (settings.getAVPValue("XMPP_USERNAME") == null) {
			String username = UUID.randomUUID().toString().replace("-", "");
			String password = UUID.randomUUID().toString().replace("-", "");
			new AccountManager(this.connection).createAccount(username, password);
			settings.setAVPValue("XMPP_USERNAME", username);
			settings.setAVPValue("XMPP_PASSWORD", password);
		}
		this.service.registerNotificationReceiver();
		this.connection.addPacketListener(new NotificationPacketListener(this), new PacketTypeFilter(Message.class));
		this.connection.login(settings.getAVPValue("XMPP_USERNAME"), settings.getAVPValue("XMPP_PASSWORD"));
		Log.i(logTag, "XMPP logged in as " + this.connection.getUser());
	}

	public void sendMessage(Message packet) {
		addTask(new XmppSendTask(this, packet));
	}

	private void addTask(Runnable task) {
		synchronized (this.taskList) {
			if (this.running) {
				this.taskList.add(task);
			} else {
				this.running = true;
				this.executor.execute(task);
			}
		}
	}

	public void runTask() {
		synchronized (this.taskList) {
			Runnable task = this.taskList.poll();
			this.running = task != null;
			if (task != null && !this.executor.isShutdown()) {
				this.executor.execute(task);
			}
		}
	}
}
