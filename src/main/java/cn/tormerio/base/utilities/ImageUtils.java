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
  public Bitmap getBitmap(Context context, String path)
  {
    if (path.startsWith("assets/"))
    {
      InputStream input = context.getClassLoader().getResourceAsStream(path);
      if (input == null) {
        return null;
      }
      try
      {
        return BitmapFactory.decodeStream(input);
      }
      finally
      {
        try
        {
          input.close();
        }
        catch (Exception e) {}
      }
    }
    if (!new File(path).isFile()) {
      return null;
    }
    return BitmapFactory.decodeFile(path);
  }

  /**
   * Writes the bitmap as JPEG of that quality (0 to 1) to a file of that name in external storage
   * and returns its path.
   */
  public static String renameBitmap(Bitmap bitmap, String fileName, float quality)
    throws IOException
  {
    File file = new File(Environment.getExternalStorageDirectory(), fileName);
    FileOutputStream output = new FileOutputStream(file);
    try
    {
      bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(1, Math.min(100, (int)(quality * 100.0F))), output);
    }
    finally
    {
      output.close();
    }
    return file.getPath();
  }
}
