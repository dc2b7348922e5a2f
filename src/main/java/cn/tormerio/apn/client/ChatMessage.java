/*
 * Holds one chat or push message as a serializable record, with fields for its identity, dates,
 * addresses, content, attachment, delivery status and an extended type and key. getContentValues
 * maps every field except id to a named column for database storage. Along the way it encodes the
 * thumbnail to bytes through BitmapUtil and stores incoming as 1 or 0. The title and body setters
 * turn blank strings into null, and both thumbnail setters enforce MAX_THUMBNAIL_SIZE.
 */
package cn.tormerio.apn.client;

import android.content.ContentValues;
import android.graphics.Bitmap;

import com.common.util.BitmapUtil;

import java.io.Serializable;

public final class ChatMessage implements Serializable {

	/**
	 * Status values. XmppSendTask stores SEND_SUCCESSFUL after a send, and HAVE_REPLIED marks the
	 * message whose mKey matches an incoming flexiform reply.
	 */
	public static final int			NORMAL							= 0;
	public static final int			SEND_SUCCESSFUL					= 1;
	public static final int			SEND_WAITING					= 2;
	public static final int			SEND_FAIL						= 3;
	public static final int 		HAVE_REPLIED 					= 10;
	
	/**
	 * MTYPE values come from the numeric "mT" packet property that NotificationPacketListener
	 * parses into mType.
	 */
	public static final int			MTYPE_TEXT_MESSAGE				= 0;
	public static final int 		MTYPE_HTML_MESSAGE 				= 1;
	public static final int 		MTYPE_FINELAND_SHOWHOUSE_MESSAGE= 2;

	/**
	 * Marks a reply to a classified-ad posting. After storing a message of this type, the listener
	 * switches on it to update the earlier message.
	 */
	public static final int 		MTYPE_FLEXIFORM_REPLY_MESSAGE 	= 3;//分类广告发布回复 消息

	/**
	 * One limit applied to two measures. The Bitmap setter compares it with
	 * BitmapUtil.getBitmapSize, and the byte[] setter compares it with the array length, so a
	 * 200,001-byte array is rejected.
	 */
	public static final long		MAX_THUMBNAIL_SIZE				= 200000;

	/**
	 * Database row id, set through setId. getContentValues leaves it out. MessageSendReceiver
	 * sends it as the "_id" packet property, which XmppSendTask parses back to update this row's
	 * status.
	 */
	private long					id;
	private String					packetId;
	private String					serialNumber;
	private long					sendDate;
	private long					receivedDate;
	private String					sender;
	private String					receiver;
	private String					tabId;
	private String					appId;
	private String					title;
	private String					body;
	private String					uri;
	private boolean					read;
	private boolean					incoming;
	/**
	 * Kept as a Bitmap in memory. It is persisted as the bytes returned by
	 * getThumbnailAsByteArray.
	 */
	private Bitmap					thumbnail;
	private String					attachmentLink;
	private String					attachmentLocalLink;
	private String					attachmentType;
	/**
	 * Holds one of the status constants above. It is stored together with tryCount.
	 */
	private int						status;
	private int						tryCount;
	/**
	 * One of the MTYPE constants.
	 */
	private int 					mType;//扩展的消息类型
	/**
	 * For a flexiform reply, this key selects the stored message to mark HAVE_REPLIED.
	 */
	private String					mKey;//扩展的消息的键值
	
	public final void debug() {
	}

	public final String getAppID() {
		return this.appId;
	}

	public final String getAttachmentLink() {
		return this.attachmentLink;
	}

	public final String getAttachmentLocalLink() {
		return this.attachmentLocalLink;
	}

	public final String getAttachmentType() {
		return this.attachmentType;
	}

	public final String getBody() {
		return this.body;
	}

	/**
	 * Uses column names that differ in case from the getters, such as packetID and appID. Null
	 * strings are put as null values. read goes in as a Boolean, while isIncoming goes in as the
	 * int 1 or 0.
	 */
	public final ContentValues getContentValues() {
		ContentValues values = new ContentValues();

		values.put("packetID", this.getPacketID());
		values.put("serialNumber", this.getSerialNumber());
		values.put("sendDate", this.getSendDate());
		values.put("receivedDate", this.getReceivedDate());
		values.put("appID", this.getAppID());
		values.put("title", this.getTitle());
		values.put("body", this.getBody());
		values.put("sender", this.getSender());
		values.put("uri", this.getUri());
		values.put("read", this.isRead());
		values.put("tabID", this.tabId);
		values.put("receiver", this.receiver);
		values.put("isIncoming", this.incoming ? 1 : 0);
		values.put("attachmentLink", this.attachmentLink);
		values.put("attachmentLocalLink", this.attachmentLocalLink);
		values.put("attachmentType", this.attachmentType);
		values.put("status", this.status);
		values.put("tryCount", this.tryCount);
		// Re-encodes the bitmap on every call, since the bytes are not cached.
		values.put("thumbnail", this.getThumbnailAsByteArray());
		values.put("mType", this.mType);
		values.put("mKey", this.mKey);
		return values;
	}

	public final long getId() {
		return this.id;
	}

	public final String getPacketID() {
		return this.packetId;
	}

	public final long getReceivedDate() {
		return this.receivedDate;
	}

	public final String getReceiver() {
		return this.receiver;
	}

	public final long getSendDate() {
		return this.sendDate;
	}

	public final String getSender() {
		return this.sender;
	}

	public final String getSerialNumber() {
		return this.serialNumber;
	}

	public final int getStatus() {
		return this.status;
	}

	public final String getTabID() {
		return this.tabId;
	}

	public final Bitmap getThumbnail() {
		return this.thumbnail;
	}

	public final byte[] getThumbnailAsByteArray() {
		return BitmapUtil.bitmapToByte(this.getThumbnail());
	}

	public final String getTitle() {
		return this.title;
	}

	public final int getTryCount() {
		return this.tryCount;
	}

	public final String getUri() {
		return this.uri;
	}
	
	public final String getmKey() {
		return mKey;
	}
	
	public final int getmType() {
		return mType;
	}

	public final boolean isIncoming() {
		return this.incoming;
	}

	public final boolean isRead() {
		return this.read;
	}

	public final void setAppID(String appId) {
		this.appId = appId;
	}

	public final void setAttachmentLink(String attachmentLink) {
		this.attachmentLink = attachmentLink;
	}

	public final void setAttachmentLocalLink(String attachmentLocalLink) {
		this.attachmentLocalLink = attachmentLocalLink;
	}

	public final void setAttachmentType(String attachmentType) {
		this.attachmentType = attachmentType;
	}

	/**
	 * Stores the body untrimmed unless it is blank. For example, " hi " is kept as is, while "   "
	 * or null becomes null.
	 */
	public final void setBody(String body) {
		if (body != null && body.trim().length() > 0) {
			this.body = body;
		} else {
			this.body = null;
		}
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setIncoming(boolean incoming) {
		this.incoming = incoming;
	}

	public final void setPacketID(String packetId) {
		this.packetId = packetId;
	}

	public final void setRead(boolean read) {
		this.read = read;
	}

	public final void setReceivedDate(long receivedDate) {
		this.receivedDate = receivedDate;
	}

	public final void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public final void setSendDate(long sendDate) {
		this.sendDate = sendDate;
	}

	public final void setSender(String sender) {
		this.sender = sender;
	}

	public final void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setTabID(String tabId) {
		this.tabId = tabId;
	}

	/**
	 * An oversize bitmap is ignored and the previous thumbnail is kept. The byte[] overload clears
	 * the thumbnail instead.
	 */
	public final void setThumbnail(Bitmap thumbnail) {
		if (BitmapUtil.getBitmapSize(thumbnail) <= MAX_THUMBNAIL_SIZE) {
			this.thumbnail = thumbnail;
		}
	}

	/**
	 * A null array, an empty array or one longer than 200000 bytes clears the thumbnail to null.
	 * Only arrays of 1 to 200000 bytes are decoded.
	 */
	public final void setThumbnail(byte[] thumbnail) {
		if (thumbnail != null && thumbnail.length > 0 && thumbnail.length <= MAX_THUMBNAIL_SIZE) {
			this.thumbnail = BitmapUtil.byteArrayToBitmap(thumbnail);
		} else {
			this.thumbnail = null;
		}
	}

	/**
	 * Follows the same blank-to-null rule as setBody.
	 */
	public final void setTitle(String title) {
		if (title != null && title.trim().length() > 0) {
			this.title = title;
		} else {
			this.title = null;
		}
	}

	public final void setTryCount(int tryCount) {
		this.tryCount = tryCount;
	}

	public final void setUri(String uri) {
		this.uri = uri;
	}
	
	public final void setmKey(String mKey) {
		this.mKey = mKey;
	}
	
	public final void setmType(int mType) {
		this.mType = mType;
	}

}
