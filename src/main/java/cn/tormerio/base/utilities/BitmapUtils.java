package cn.tormerio.base.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers.
 */
public class BitmapUtils
{
  /** The picture at that path read at 1/sampleSize of its size. */
  public static Bitmap readPictureFroSDK(String path, int sampleSize)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSize;
    return BitmapFactory.decodeFile(path, options);
  }
}
