package com.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap conversions of the push client.
 */
public final class BitmapUtil {

	/** PNG bytes of the bitmap; null gives null. */
	public static byte[] bitmapToByte(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static Bitmap byteArrayToBitmap(byte[] bytes) {
		// Null bytes throw. Bytes that aren't an image give null.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** Bytes the bitmap's pixels take; 0 for null. */
	public static long getBitmapSize(Bitmap bitmap) {
		// The long cast avoids int overflow. For example, 40000 row bytes × 60000 rows is 2.4
		// billion, more than Integer.MAX_VALUE.
		return bitmap == null ? 0 : (long) bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * The image at url scaled to width by height; a 0 side follows the other one's scale.
	 */
	public static Bitmap getThumbnailBitmap(URL url, int width, int height) throws IOException {
		InputStream in = url.openStream();
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		// decodeStream gives null for data that isn't an image.
		if (bitmap == null) {
			throw new IOException("not an image: " + url);
		}
		if (width <= 0 && height <= 0) {
			return bitmap;
		}
		if (width <= 0) {
			// This uses integer math with a floor of 1. An 800 × 600 image with height 300 gives
			// width 800 × 300 / 600 = 400.
			width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
		}
		if (height <= 0) {
			height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
