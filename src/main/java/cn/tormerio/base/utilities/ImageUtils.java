package cn.tormerio.base.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

  /**
   * Writes the bitmap as JPEG of that quality (0 to 1) to a file of that name in external storage
   * and returns its path.
   */
  public static String renameBitmap(Bitmap paramBitmap, String paramString, float paramFloat)
    throws IOException
  {
    File localFile = new File(Environment.getExternalStorageDirectory(), paramString);
    FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
    try
    {
      paramBitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(1, Math.min(100, (int)(paramFloat * 100.0F))), localFileOutputStream);
    }
    finally
    {
      localFileOutputStream.close();
    }
    return localFile.getPath();
  }
}
