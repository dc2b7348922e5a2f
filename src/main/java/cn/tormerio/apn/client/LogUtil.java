package cn.tormerio.apn.client;

/**
 * Log tags of the push client.
 */
public final class LogUtil {

	public static String makeLogTag(Class<?> cls) {
		String tag = "apn_" + cls.getSimpleName();
		return tag.length() > 23 ? tag.substring(0, 23) : tag;
	}
}
