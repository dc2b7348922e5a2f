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

  public static void setLogin(boolean paramBoolean, Context paramContext)
  {
    login = paramBoolean;
  }

  public static boolean isLogin(Context paramContext)
  {
    return login;
  }

  /** The value rounded half up to paramInt decimals, as text. */
  public static String getDoubleDigit(int paramInt, String paramString)
  {
    return new BigDecimal(paramString.trim()).setScale(paramInt, BigDecimal.ROUND_HALF_UP).toPlainString();
  }

  /** Parses the array inside the JSONP answer apps123callback(...), or a bare array. */
  public static JSONArray subStringToJSONArray(String paramString)
    throws JSONException
  {
    String str = paramString.trim();
    int i = str.indexOf('(');
    if ((i >= 0) && (str.endsWith(")"))) {
      str = str.substring(i + 1, str.length() - 1);
    }
    return new JSONArray(str);
  }
}
