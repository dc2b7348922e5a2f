package cn.tormerio.base.utilities;

import android.content.Context;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Login helpers. The app's public key is not part of this source; it stays empty.
 */
public class LoginUtils
{
  public static String publicKey = "";
  private static boolean login;

  public static void setLogin(boolean login, Context context)
  {
    LoginUtils.login = login;
  }

  public static boolean isLogin(Context context)
  {
    return login;
  }

  /** The value rounded half up to scale decimals, as text. */
  public static String getDoubleDigit(int scale, String text)
  {
    return new BigDecimal(text.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
  }

  /** Parses the array inside the JSONP answer apps123callback(...), or a bare array. */
  public static JSONArray subStringToJSONArray(String text)
    throws JSONException
  {
    String json = text.trim();
    int start = json.indexOf('(');
    if ((start >= 0) && (json.endsWith(")"))) {
      json = json.substring(start + 1, json.length() - 1);
    }
    return new JSONArray(json);
  }
}
