package cn.tormerio.base.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;

/**
 * Image helpers.
 */
public class ImageUtils
{
  private static final ImageUtils instance = new ImageUtils();

  public static ImageUtils getInstance()
  {
    return instance;
  }

  /**
   * The bitmap at a file path, or at an "assets/..." path read through the class loader; null when
   * absent.
   */
  public Bitmap getBitmap(Context paramContext, String paramString)
  {
    if (paramString.startsWith("assets/"))
    {
      InputStream localInputStream = paramContext.getClassLoader().getResourceAsStream(paramString);
      if (localInputStream == null) {
        return null;
      }
      try
      {
        return BitmapFactory.decodeStream(localInputStream);
      }
      finally
      {
        try
        {
          localInputStream.close();
        }
        catch (Exception localException) {}
      }
    }
    if (!new File(paramString).isFile()) {
      return null;
    }
    return BitmapFactory.decodeFile(paramString);
  }
}
