package cn.tormerio.apn.client;

import android.util.Log;

/**
 * Status 1 (SEND_SUCCESSFUL) is stored only after sendPacket returns without throwing.
 */
final class XmppSendTask implements Runnable {

	final XmppManager service;
	final org.jivesoftware.smack.packet.Message packet;

	XmppSendTask(XmppManager service, org.jivesoftware.smack.packet.Message packet) {
		this.service = service;
		this.packet = packet;
	}

	@Override
	public final void run() {
		if (this.service.isConnected() && this.service.isLoggedIn()) {
			try {
				this.service.connection.sendPacket(this.packet);

				long id = Long.parseLong((String) this.packet.getProperty("_id"));
				MessageStore.getInstance().setMessageStatusById(id, 1);

			} catch (Exception e) {
				Log.e("xxx", "Error:Fail to send XMPP message");
			}

		} else {
			Log.e("xxx", "Error:Not yet login");
		}

		// This line is reached on every path, so runTask always follows.
		this.service.runTask();
	}
}
