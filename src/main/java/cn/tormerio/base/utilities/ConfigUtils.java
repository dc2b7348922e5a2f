package cn.tormerio.base.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences files; type 2 is a boolean, any other a String.
 */
public class ConfigUtils
{
  public static Object readConfig(Context context, String fileName, String key, Object defaultValue, int type)
  {
    SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    if (type == 2) {
      return preferences.getBoolean(key, (Boolean)defaultValue);
    }
    return preferences.getString(key, (String)defaultValue);
  }

  /** commitNow true writes at once (commit), false in the background (apply). */
  public static void saveConfig(Context context, String fileName, String key, Object value, int type, boolean commitNow)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
    if (type == 2) {
      editor.putBoolean(key, (Boolean)value);
    } else {
      editor.putString(key, value == null ? null : String.valueOf(value));
    }
    if (commitNow) {
      editor.commit();
    } else {
      editor.apply();
    }
  }
}
