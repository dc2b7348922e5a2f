/*
 * Sends one prepared XMPP message when the connection is up and logged in. It then marks the
 * stored row named by the packet's "_id" property.
 */
package cn.tormerio.apn.client;

import android.util.Log;

import org.jivesoftware.smack.packet.Message;

/**
 * SEND_SUCCESSFUL is stored only after sendPacket returns without throwing.
 */
final class XmppSendTask implements Runnable {

	final XmppManager xmppManager;
	final Message packet;

	XmppSendTask(XmppManager xmppManager, Message packet) {
		this.xmppManager = xmppManager;
		this.packet = packet;
	}

	@Override
	public final void run() {
		if (this.xmppManager.isConnected() && this.xmppManager.isLoggedIn()) {
			try {
				this.xmppManager.connection.sendPacket(this.packet);

				long id = Long.parseLong((String) this.packet.getProperty("_id"));
				MessageStore.getInstance().setMessageStatusById(id, ChatMessage.SEND_SUCCESSFUL);

			} catch (Exception e) {
				Log.e("xxx", "Error:Fail to send XMPP message");
			}

		} else {
			Log.e("xxx", "Error:Not yet login");
		}

		// Runs whether or not the send happened or failed, so the manager's next step never
		// depends on this outcome.
		this.xmppManager.runTask();
	}
}
