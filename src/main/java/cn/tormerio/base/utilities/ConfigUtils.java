package cn.tormerio.base.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences files; type 2 is a boolean, any other a String.
 */
public class ConfigUtils
{
  public static Object readConfig(Context paramContext, String paramString1, String paramString2, Object paramObject, int paramInt)
  {
    SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(paramString1, 0);
    if (paramInt == 2) {
      return Boolean.valueOf(localSharedPreferences.getBoolean(paramString2, ((Boolean)paramObject).booleanValue()));
    }
    return localSharedPreferences.getString(paramString2, (String)paramObject);
  }

  /** paramBoolean true writes at once (commit), false in the background (apply). */
  public static void saveConfig(Context paramContext, String paramString1, String paramString2, Object paramObject, int paramInt, boolean paramBoolean)
  {
    SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(paramString1, 0).edit();
    if (paramInt == 2) {
      localEditor.putBoolean(paramString2, ((Boolean)paramObject).booleanValue());
    } else {
      localEditor.putString(paramString2, paramObject == null ? null : String.valueOf(paramObject));
    }
    if (paramBoolean) {
      localEditor.commit();
    } else {
      localEditor.apply();
    }
  }
}
