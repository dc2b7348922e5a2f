package cn.tormerio.base.utilities;

import android.app.Activity;
import android.content.Context;

/**
 * Resource and measure helpers.
 */
public class ResourceUtils
{
  public static String getString(Context paramContext, int paramInt)
  {
    return paramContext.getResources().getString(paramInt);
  }

  /** The height, in pixels, of a box as wide as the screen with that width-to-height ratio. */
  public static int fitScreenWidth(Activity paramActivity, float paramFloat)
  {
    return (int)(paramActivity.getResources().getDisplayMetrics().widthPixels / paramFloat);
  }

  /** The object's number, 0 when it has none. */
  public static double objToDouble(Object paramObject)
  {
    try
    {
      return Double.parseDouble(String.valueOf(paramObject).trim());
    }
    catch (Exception localException) {}
    return 0.0D;
  }
}
