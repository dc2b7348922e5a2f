package cn.tormerio.apn.client;

import android.content.Context;

/**
 * Facts about the app's own package.
 */
public final class PackageInfoHelper {

	private static PackageInfoHelper	instance;
	private final Context				context;

	private PackageInfoHelper(Context context) {
		this.context = context;
	}

	static synchronized void init(Context context) {
		instance = new PackageInfoHelper(context.getApplicationContext());
	}

	public static PackageInfoHelper getInstance() {
		return instance;
	}

	/** The app's label. */
	public String getPackageDisplayName() {
		return this.context.getPackageManager().getApplicationLabel(this.context.getApplicationInfo()).toString();
	}
}
