/*
 * Drawable ids; iconResId replaces thumbnails whose attachment download failed.
 */
package cn.tormerio.apn.client;

public final class ResourceIds {

	public static final int	iconResId		= R.drawable.icon;

	public static final int	iconAltResId	= R.drawable.temp_icon;

}
