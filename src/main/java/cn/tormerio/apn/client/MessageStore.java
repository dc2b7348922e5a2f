package cn.tormerio.apn.client;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores ChatMessages in SQLite, one table whose columns are the names of
 * ChatMessage.getContentValues() and the row id _id.
 */
public final class MessageStore extends SQLiteOpenHelper {

	private static final String	TABLE		= "message";
	private static MessageStore	instance;

	private MessageStore(Context context) {
		super(context, "apn_messages.db", null, 1);
	}

	static synchronized void init(Context context) {
		instance = new MessageStore(context.getApplicationContext());
	}

	public static MessageStore getInstance() {
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, packetID TEXT,"
				+ " serialNumber TEXT, sendDate INTEGER, receivedDate INTEGER, appID TEXT, title TEXT,"
				+ " body TEXT, sender TEXT, uri TEXT, read INTEGER, tabID TEXT, receiver TEXT,"
				+ " isIncoming INTEGER, attachmentLink TEXT, attachmentLocalLink TEXT, attachmentType TEXT,"
				+ " status INTEGER, tryCount INTEGER, thumbnail BLOB, mType INTEGER, mKey TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Returns the new row's id, -1 on failure. */
	public long putMessage(ChatMessage message) {
		return getWritableDatabase().insert(TABLE, null, message.getContentValues());
	}

	/** The stored message, or null when no row has that id. */
	public ChatMessage getMessageById(long id) {
		Cursor c = getReadableDatabase().query(TABLE, null, "_id=?", new String[] { String.valueOf(id) },
				null, null, null);
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			ChatMessage m = new ChatMessage();
			m.setId(c.getLong(c.getColumnIndex("_id")));
			m.setPacketID(c.getString(c.getColumnIndex("packetID")));
			m.setSerialNumber(c.getString(c.getColumnIndex("serialNumber")));
			m.setSendDate(c.getLong(c.getColumnIndex("sendDate")));
			m.setReceivedDate(c.getLong(c.getColumnIndex("receivedDate")));
			m.setAppID(c.getString(c.getColumnIndex("appID")));
			m.setTitle(c.getString(c.getColumnIndex("title")));
			m.setBody(c.getString(c.getColumnIndex("body")));
			m.setSender(c.getString(c.getColumnIndex("sender")));
			m.setUri(c.getString(c.getColumnIndex("uri")));
			m.setRead(c.getInt(c.getColumnIndex("read")) != 0);
			m.setTabID(c.getString(c.getColumnIndex("tabID")));
			m.setReceiver(c.getString(c.getColumnIndex("receiver")));
			m.setIncoming(c.getInt(c.getColumnIndex("isIncoming")) != 0);
			m.setAttachmentLink(c.getString(c.getColumnIndex("attachmentLink")));
			m.setAttachmentLocalLink(c.getString(c.getColumnIndex("attachmentLocalLink")));
			m.setAttachmentType(c.getString(c.getColumnIndex("attachmentType")));
			m.setStatus(c.getInt(c.getColumnIndex("status")));
			m.setTryCount(c.getInt(c.getColumnIndex("tryCount")));
			m.setThumbnail(c.getBlob(c.getColumnIndex("thumbnail")));
			m.setmType(c.getInt(c.getColumnIndex("mType")));
			m.setmKey(c.getString(c.getColumnIndex("mKey")));
			return m;
		} finally {
			c.close();
		}
	}

	public void setMessageStatusById(long id, int status) {
		setStatus("_id=?", String.valueOf(id), status);
	}

	public void setMessageStatusBymKey(String mKey, int status) {
		setStatus("mKey=?", mKey, status);
	}

	private void setStatus(String where, String arg, int status) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		getWritableDatabase().update(TABLE, values, where, new String[] { arg });
	}
}
