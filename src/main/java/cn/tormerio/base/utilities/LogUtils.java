package cn.tormerio.base.utilities;

import android.util.Log;

public class LogUtils
{
  public static void e(String paramString1, String paramString2)
  {
    Log.e(paramString1, paramString2);
  }
}
