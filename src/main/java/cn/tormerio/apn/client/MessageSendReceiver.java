/*
 * Handles a broadcast whose "msgID" long extra names a stored message, and sends that message over
 * XMPP as a chat packet to the configured chat_agent. It does nothing when the extra is absent or
 * negative, when the service has no XMPP manager, or when MessageStore has no such row. The packet
 * properties mirror the message fields, with null replaced by "". The app id and the XMPP username
 * token are added from configuration. The row id goes in as "_id", which XmppSendTask parses back
 * to update the stored status.
 */
package cn.tormerio.apn.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.util.AppConfig;

import java.util.Date;

import org.jivesoftware.smack.packet.Message;

final class MessageSendReceiver extends BroadcastReceiver {

	final NotificationService	service;

	MessageSendReceiver(NotificationService service) {

		super();

		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		Log.i("xxx", "Receiver broadcast with action=" + intent.getAction());
		
		// The default of -1 stands for a missing extra, and any negative id is treated the same
		// way.
		long msgID = intent.getLongExtra("msgID", -1);

		if (msgID < 0) {

			Log.i("xxx", "not able to find message record from DB with id:" + msgID);

		} else {

			if (service.xmppManager != null) {

				ChatMessage msg = MessageStore.getInstance().getMessageById(msgID);

				if (msg == null) {

					Log.i("xxx", "unable to find message from DB msgid:" + msgID + "  msg:" + msg);

				} else {

					Message packet = new Message();
					packet.setType(Message.Type.chat);
					packet.setBody(msg.getBody());
					packet.setProperty("appID", AppConfig.getInstance().getValue("appID", null));
					packet.setProperty("title", (msg.getTitle() == null) ? "" : msg.getTitle());
					// uri is always sent empty, whatever the stored message holds.
					packet.setProperty("uri", "");
					// sendDate is the moment of sending, not the stored message's own send date.
					packet.setProperty("sendDate", String.valueOf(new Date().getTime()));
					packet.setProperty("attachment", (msg.getAttachmentLink() == null) ? "" : msg.getAttachmentLink());
					packet.setProperty("attachmentType", (msg.getAttachmentType() == null) ? "" : msg.getAttachmentType());
					packet.setProperty("customizeTabId", (msg.getTabID() == null) ? "" : msg.getTabID());
					packet.setProperty("_id", String.valueOf(msg.getId()));
					packet.setProperty("token", AvpSettings.getInstance().getAVPValue("XMPP_USERNAME"));
					packet.setTo(AppConfig.getInstance().getValue("chat_agent", null));

					Log.i("xxx", "XMPP send to:" + packet.getTo());

					// Failures are only printed, and the stored status is not changed here.
					try {
						service.xmppManager.sendMessage(packet);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}

	}
}
