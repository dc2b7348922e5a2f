package cn.tormerio.base.utilities;

import android.app.Activity;
import android.content.Context;

/**
 * Resource and measure helpers.
 */
public class ResourceUtils
{
  public static String getString(Context context, int resId)
  {
    return context.getResources().getString(resId);
  }

  /** The height, in pixels, of a box as wide as the screen with that width-to-height ratio. */
  public static int fitScreenWidth(Activity activity, float ratio)
  {
    // Example: a 1080-pixel-wide screen with ratio 1.5 gives 720. A ratio of 0 gives
    // Integer.MAX_VALUE, from casting infinity.
    return (int)(activity.getResources().getDisplayMetrics().widthPixels / ratio);
  }

  /** The object's number, 0 when it has none. */
  public static double objToDouble(Object value)
  {
    try
    {
      // A null value becomes the text "null", which fails to parse and so also yields 0.
      return Double.parseDouble(String.valueOf(value).trim());
    }
    catch (Exception e) {}
    return 0.0D;
  }
}
