/*
 * Turns each incoming XMPP Message into a stored ChatMessage and announces it with two broadcasts;
 * other packet types are ignored. Missing properties get fallbacks: a blank tab id becomes
 * "NO_TABID", a blank sender becomes the package display name, no sendDate becomes the current
 * time, and an unparseable mT becomes text. If an attachment link is present, a thumbnail is
 * fetched from it. Once MessageStore returns the new row id, flexiform replies mark their earlier
 * message, then the broadcasts are sent.
 */
package cn.tormerio.apn.client;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.common.util.BitmapUtil;

import java.net.URL;
import java.util.Date;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public class NotificationPacketListener implements PacketListener {

	/** 日志 */
	private static final String	logTag		= LogUtil.makeLogTag(NotificationPacketListener.class);

	private final XmppManager	xmppManager;

	public NotificationPacketListener(XmppManager xmppManager) {
		this.xmppManager = xmppManager;
	}

	@Override
	public void processPacket(Packet packet) {
		Log.i("xxx", "NotificationPacketListener.processPacket()...");

		if (packet instanceof Message) {
			Message m = (Message) packet;
			String packetID = m.getPacketID();
			// appKey and from both read the appID property. appKey goes into the broadcast extras
			// and from into the stored message.
			String appKey = (String) m.getProperty("appID");
			String from = (String) m.getProperty("appID");
			String title = (String) m.getProperty("title");
			String message = m.getBody();
			String sendDateStr = (String) m.getProperty("sendDate");
			String uri = (String) m.getProperty("uri");
			String sender = (String) m.getProperty("sender");
			String tabId = null;
			
		    
			// A non-String property makes the cast throw. That case also falls back to NO_TABID,
			// and for mT and mK it leaves null.
			try {
				tabId = (String) m.getProperty("customizeTabId");
			} catch (Exception e) {
				tabId = "NO_TABID";
				Log.i("xxx", "CustomizeTabID is missing!");
			}
            
			if (tabId == null || tabId.trim().length() <= 0) {
				tabId = "NO_TABID";
			}
			String attachment = (String) m.getProperty("attachment");
			String mType = null;
			try {
				mType = (String) m.getProperty("mT");
			} catch (Exception e) {
			}
			String mKey = null;
			try {
				mKey = (String) m.getProperty("mK");
			} catch (Exception e) {
			}

			if (sender == null || sender.trim().length() <= 0) {
				try {
					sender = PackageInfoHelper.getInstance().getPackageDisplayName();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			ChatMessage chatMessage = new ChatMessage();

			chatMessage.setIncoming(true);
			chatMessage.setAppID(from);
			chatMessage.setSender(sender);
			chatMessage.setBody(message);
			chatMessage.setPacketID(packetID);
			chatMessage.setReceivedDate(new Date().getTime());// received date

			if (sendDateStr != null) {
				long sendDateLong = Long.parseLong(sendDateStr);

				chatMessage.setSendDate(sendDateLong);
			} else {
				chatMessage.setSendDate(new Date().getTime());
			}

			chatMessage.setSerialNumber("");
			chatMessage.setTitle(title);
			chatMessage.setUri(uri);
			chatMessage.setTabID(tabId);
			chatMessage.setmKey(mKey);
			// A missing or non-numeric mT gives MTYPE_TEXT_MESSAGE.
			try {
				chatMessage.setmType(Integer.parseInt(mType));
			} catch (Exception e) {
				chatMessage.setmType(ChatMessage.MTYPE_TEXT_MESSAGE);
			}
			Log.i("xxx", "tabID:"+tabId+"  mType:"+chatMessage.getmType()+"  mKey:"+mKey); 
			Log.i("gdc", "m"+chatMessage); 
			Log.i("gdc", "xxxxattachmentLink"+attachment); 
			chatMessage.setAttachmentLink(attachment);
			Log.i("gdc", "m.getAttachmentLink()k"+chatMessage.getAttachmentLink());
			if (!TextUtils.isEmpty(chatMessage.getAttachmentLink())) {
				try {
					// Any failure here, including a malformed URL, substitutes the app icon.
					// Either bitmap still passes through setThumbnail's size limit.
					chatMessage.setThumbnail(BitmapUtil.getThumbnailBitmap(
							new URL(chatMessage.getAttachmentLink()), 80, 0));
				} catch (Exception ex) {
					Log.i("gdc", "ex"+ex); 
					chatMessage.setThumbnail(BitmapFactory.decodeResource(
							this.xmppManager.getContext().getResources(),
							ResourceIds.iconResId));
				}
			}
			Log.i("gdc", "attachmentLink"+attachment); 
			// The returned row id is the one carried by the per-tab broadcast below.
			long id = MessageStore.getInstance().putMessage(chatMessage);
			switch (chatMessage.getmType()) {
				case ChatMessage.MTYPE_FLEXIFORM_REPLY_MESSAGE:
					try {
						// A failure is only printed, and both broadcasts are still sent.
						MessageStore.getInstance().setMessageStatusBymKey(chatMessage.getmKey(), ChatMessage.HAVE_REPLIED);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
			// The action string is the XMPP_USERNAME setting, with null as its default.
			Intent intent = new Intent(AvpSettings.getInstance().getAVPValue(
					"XMPP_USERNAME", null));

			intent.putExtra("NOTIFICATION_ID", packetID);
			intent.putExtra("NOTIFICATION_API_KEY", appKey);
			intent.putExtra("NOTIFICATION_TITLE", title);
			intent.putExtra("NOTIFICATION_MESSAGE", message);
			intent.putExtra("NOTIFICATION_URI", uri);
			intent.putExtra("tabID", tabId);

			this.xmppManager.getContext().sendBroadcast(intent);

			// Builds a per-tab action. For example, tab "news" gives "news_RECEIVE_MSG", and a
			// message without a tab gives "NO_TABID_RECEIVE_MSG".
			intent = new Intent(tabId + "_RECEIVE_MSG");
			Log.i("gdc", "id"+id); 
			intent.putExtra("id", id);

			this.xmppManager.getContext().sendBroadcast(intent);
		}
	}
 
 
}
