package cn.tormerio.apn.client;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push client's settings, kept in SharedPreferences.
 */
public final class AvpSettings {

	private static AvpSettings		instance;
	private final SharedPreferences	preferences;

	private AvpSettings(Context context) {
		this.preferences = context.getSharedPreferences("avp_settings", Context.MODE_PRIVATE);
	}

	static synchronized void init(Context context) {
		instance = new AvpSettings(context.getApplicationContext());
	}

	public static AvpSettings getInstance() {
		return instance;
	}

	public String getAVPValue(String key) {
		return getAVPValue(key, null);
	}

	public String getAVPValue(String key, String defaultValue) {
		return this.preferences.getString(key, defaultValue);
	}

	public boolean getAVPValueBoolean(String key, boolean defaultValue) {
		return this.preferences.getBoolean(key, defaultValue);
	}

	public int getAVPValueInt(String key, int defaultValue) {
		return this.preferences.getInt(key, defaultValue);
	}

	public void setAVPValue(String key, String value) {
		this.preferences.edit().putString(key, value).commit();
	}

	public void setAVPValueInt(String key, int value) {
		this.preferences.edit().putInt(key, value).commit();
	}
}
