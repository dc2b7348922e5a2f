/*
 * Drives NotificationService under Robolectric against a local XMPP server. Setup creates the
 * service and waits until it is logged in and has stored its XMPP_USERNAME, and each test then
 * logs a second connection, peer, in to act as the other side. Incoming messages are checked
 * through the broadcasts they cause, the MessageStore rows they leave and the shadow
 * NotificationManager. Outgoing ones are checked through a packet collector on the peer. Teardown
 * disconnects the peer before destroying the service, so each test starts from a new service.
 */
package cn.tormerio.apn.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.tormerio.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.tormerio.base.AppsFragmentActivity;
import cn.tormerio.shell.mingchezhichuang.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The push client's jobs, through NotificationService against the local prosody
 * (scripts/xmpp-server start).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

	/**
	 * The controller is kept so that stop() can destroy the service it created; peer stays null
	 * unless a test calls client().
	 */
	private ServiceController<NotificationService>	controller;
	private NotificationService						service;
	private XMPPConnection							peer;
	private Application								app;

	@Before
	public void startService() throws Exception {
		app = RuntimeEnvironment.getApplication();
		controller = Robolectric.buildService(NotificationService.class).create();
		service = controller.get();
		// Both conditions are needed because message() addresses packets to XMPP_USERNAME, and
		// string concatenation of a null username would give the address "null@localhost".
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return service.xmppManager.isLoggedIn() && AvpSettings.getInstance().getAVPValue("XMPP_USERNAME") != null;
			}
		});
	}

	@After
	public void stop() {
		// A test that fails before logging its peer in leaves peer null, so the disconnect is
		// guarded.
		if (peer != null) {
			peer.disconnect();
		}
		controller.destroy();
	}

	/** Logs in as user on the local server, registering the account when it is new. */
	static XMPPConnection client(String user) throws XMPPException {
		// The connection has TLS off and no automatic reconnect, so a connection that drops during
		// a test stays down instead of quietly returning.
		ConnectionConfiguration config = new ConnectionConfiguration("localhost", 5222);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		config.setReconnectionAllowed(false);
		XMPPConnection connection = new XMPPConnection(config);
		connection.connect();
		try {
			// An account left over from an earlier run makes registration fail with the "conflict"
			// condition, which is accepted; any other error condition fails the assertion, and the
			// login uses the same password either way.
			connection.getAccountManager().createAccount(user, "secret");
		} catch (XMPPException e) {
			assertEquals("conflict", e.getXMPPError().getCondition());
		}
		connection.login(user, "secret");
		return connection;
	}

	/**
	 * Counts matching broadcasts from the start of everything the application has sent, so count 2
	 * means the second one ever sent. For example, with actions [A, B, A], action A and count 2
	 * give the third intent. The one-element array carries the result out of the anonymous class,
	 * and fewer than count matches end in waitFor's "timed out" failure.
	 */
	private Intent broadcast(final String action, final int count) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				int n = 0;
				for (Intent intent : shadowOf(app).getBroadcastIntents()) {
					if (action.equals(intent.getAction()) && ++n == count) {
						found[0] = intent;
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}

	/**
	 * Builds a chat packet addressed to the service's own account. mK is only set together with
	 * mT, so passing a null mT leaves both properties out.
	 */
	private Message message(String body, String tab, String mT, String mK) {
		Message m = new Message(AvpSettings.getInstance().getAVPValue("XMPP_USERNAME") + "@localhost", Message.Type.chat);
		m.setBody(body);
		m.setProperty("appID", "10001");
		m.setProperty("title", "Title " + body);
		m.setProperty("sendDate", "1700000000000");
		m.setProperty("uri", "http://localhost/x");
		m.setProperty("customizeTabId", tab);
		if (mT != null) {
			m.setProperty("mT", mT);
			m.setProperty("mK", mK);
		}
		return m;
	}

	@Test
	public void receivedMessagesAreStoredAnnouncedAndNotifiedInOneGroup() throws Exception {
		peer = client("sender");
		peer.sendPacket(message("first", "103", null, null));
		// The tab id "103" decides the broadcast action "103_RECEIVE_MSG", and that broadcast's
		// "id" extra is the row id in MessageStore.
		Intent tabIntent = broadcast("103_RECEIVE_MSG", 1);
		ChatMessage stored = MessageStore.getInstance().getMessageById(tabIntent.getLongExtra("id", -1));
		assertEquals("first", stored.getBody());
		assertEquals("Title first", stored.getTitle());
		assertEquals(1700000000000L, stored.getSendDate());
		// The expected stored sender is not the peer's user name "sender".
		assertEquals("Mingchezhichuang", stored.getSender());
		assertTrue(stored.isIncoming());
		// A second broadcast uses the username itself as its action and carries the tab id and the
		// body.
		Intent notice = broadcast(AvpSettings.getInstance().getAVPValue("XMPP_USERNAME"), 1);
		assertEquals("103", notice.getStringExtra("tabID"));
		assertEquals("first", notice.getStringExtra("NOTIFICATION_MESSAGE"));

		final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(manager).size() == 1;
			}
		});
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		// The notification's number is saved so the later check can expect exactly one more, with
		// the group still a single notification.
		final int number = shown.get(0).number;
		assertEquals(ResourceIds.iconResId, shown.get(0).icon);
		// a second message within 10 s joins the group; an mT 3 reply marks its mK's message
		long askId = MessageStore.getInstance().putMessage(stored);
		MessageStore.getInstance().setMessageStatusById(askId, ChatMessage.SEND_SUCCESSFUL);
		ChatMessage ask = MessageStore.getInstance().getMessageById(askId);
		ask.setmKey("k1");
		long keyedId = MessageStore.getInstance().putMessage(ask);
		peer.sendPacket(message("reply", "103", "3", "k1"));
		// Count 2 because the first message's broadcast is still in the recorded list.
		broadcast("103_RECEIVE_MSG", 2);
		assertEquals(ChatMessage.HAVE_REPLIED, MessageStore.getInstance().getMessageById(keyedId).getStatus());
		assertEquals(ChatMessage.SEND_SUCCESSFUL, MessageStore.getInstance().getMessageById(askId).getStatus());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(manager).size() == 1 && shadowOf(manager).getAllNotifications().get(0).number == number + 1;
			}
		});

		// a tap on the group opens its message's tab
		shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
		// Sending the content intent records the activity start on the application shadow instead
		// of launching it.
		Intent tap = shadowOf(app).getNextStartedActivity();
		assertEquals(app.getPackageName(), tap.getComponent().getPackageName());
		// Building the activity from the tapped intent shows whether it opens tab 103's page,
		// whose title is expected to be "Member".
		Activity opened = Robolectric.buildActivity(AppsFragmentActivity.class, tap).setup().get();
		assertEquals("Member", ((TextView) opened.findViewById(R.id.base_title_text)).getText().toString());
	}

	@Test
	public void imageAttachmentGivesAThumbnailAndABrokenOneTheIcon() throws Exception {
		// The 160 by 120 PNG written here is expected back as an 80 by 60 thumbnail, half of each
		// side.
		java.io.File image = java.io.File.createTempFile("attachment", ".png");
		java.io.FileOutputStream out = new java.io.FileOutputStream(image);
		android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		peer = client("sender");
		Message withImage = message("image", "news", null, null);
		withImage.setProperty("attachment", image.toURI().toString());
		peer.sendPacket(withImage);
		ChatMessage stored = MessageStore.getInstance().getMessageById(broadcast("news_RECEIVE_MSG", 1).getLongExtra("id", -1));
		assertEquals(80, stored.getThumbnail().getWidth());
		assertEquals(60, stored.getThumbnail().getHeight());

		Message broken = message("broken", "news", null, null);
		// A file URI that cannot be read must still give a thumbnail. Count 2 is used because the
		// first "news" broadcast is still recorded.
		broken.setProperty("attachment", "file:/no/such/image.png");
		peer.sendPacket(broken);
		stored = MessageStore.getInstance().getMessageById(broadcast("news_RECEIVE_MSG", 2).getLongExtra("id", -1));
		assertNotNull(stored.getThumbnail());
	}

	@Test
	public void storedMessageIsSentToTheChatAgentAndMarkedSent() throws Exception {
		peer = client("agent");
		// The collector is created before any send broadcast, so a packet that arrives early is
		// not missed.
		PacketCollector collector = peer.createPacketCollector(new PacketTypeFilter(Message.class));
		ChatMessage outgoing = new ChatMessage();
		outgoing.setBody("hello agent");
		outgoing.setTitle("Question");
		outgoing.setTabID("news");
		final long id = MessageStore.getInstance().putMessage(outgoing);

		// The negative id and the id that was never stored are sent before the real one. Had
		// either produced a packet, the first collected result would differ from the checks below,
		// and the final null check catches any that arrive later.
		app.sendBroadcast(new Intent(NotificationService.ACTION_SEND_MESSAGE).putExtra("msgID", -5L));
		app.sendBroadcast(new Intent(NotificationService.ACTION_SEND_MESSAGE).putExtra("msgID", id + 100));
		app.sendBroadcast(new Intent(NotificationService.ACTION_SEND_MESSAGE).putExtra("msgID", id));
		// Idling the main looper lets the broadcast receivers run.
		shadowOf(Looper.getMainLooper()).idle();

		Message received = (Message) collector.nextResult(10000);
		assertNotNull(received);
		assertEquals("hello agent", received.getBody());
		assertEquals("Question", received.getProperty("title"));
		assertEquals("news", received.getProperty("customizeTabId"));
		// The outgoing packet carries the row id as the string "_id" and the service's username as
		// "token".
		assertEquals(String.valueOf(id), received.getProperty("_id"));
		assertEquals("10001", received.getProperty("appID"));
		assertEquals(AvpSettings.getInstance().getAVPValue("XMPP_USERNAME"), received.getProperty("token"));
		// The status is polled because it may change after the peer has already received the
		// packet.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MessageStore.getInstance().getMessageById(id).getStatus() == ChatMessage.SEND_SUCCESSFUL;
			}
		});
		assertNull("negative and unknown ids send nothing", collector.nextResult(1000));
	}
}
