package cn.tormerio.base.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers.
 */
public class BitmapUtils
{
  /** The picture at paramString read at 1/paramInt of its size. */
  public static Bitmap readPictureFroSDK(String paramString, int paramInt)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inSampleSize = paramInt;
    return BitmapFactory.decodeFile(paramString, localOptions);
  }
}
