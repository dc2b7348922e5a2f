/*
 * Holds partner, seller account and an encrypted private key read from a JSON asset bundled with
 * the app, as a lazily created singleton. getInstance stores the context first, because the
 * constructor and startParse read the asset through that context's class loader. startParse also
 * records in AppConfig.passwordInfoExists whether the asset was found. getPrivate_key decrypts the
 * stored key on each call via RSAUtil.
 */
package cn.tormerio.base.vo;

import android.content.Context;

import cn.tormerio.base.config.AppConfig;
import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.base.utilities.RSAUtil;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsPasswordInfo
{
  private static Context applicationContext;
  /**
   * Shared singleton; clear() on any instance resets it, so the next getInstance builds and parses
   * anew.
   */
  private static AppsPasswordInfo instance;
  public String partner;
  public String private_key;
  public String sellerAccount;
  private boolean hasParsed = false;
  
  private AppsPasswordInfo()
  {
    startParse();
  }
  
  public static Context getApplicationContext()
  {
    return applicationContext;
  }
  
  public static AppsPasswordInfo getInstance(Context paramContext)
  {
    synchronized ("AppsProjectInfo")
    {
      applicationContext = paramContext;
      // A new instance has already tried to parse in its constructor. If that failed, the check
      // below reads the asset a second time at once.
      if (instance == null) {
        instance = new AppsPasswordInfo();
      }
      // If the asset was missing or its text failed to parse, hasParsed stays false, and every
      // later getInstance call reads it again.
      if (!instance.hasParsed) {
        instance.startParse();
      }
    }
    return instance;
  }
  
  public static void setApplicationContext(Context paramContext)
  {
    applicationContext = paramContext;
  }
  
  public void clear()
  {
    if (instance != null) {
      instance = null;
    }
  }
  
  public String getPartner()
  {
    return this.partner;
  }
  
  public String getPrivate_key()
  {
    // Returns null when decryption throws, including when private_key is null because parseJSON
    // did not find it.
    String str = null;
    try
    {
      str = RSAUtil.RSADecrypt(this.private_key.trim(), LoginUtils.publicKey.trim(), "UTF-8");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str;
  }
  
  public String getSellerAccount()
  {
    return this.sellerAccount;
  }
  
  public boolean isHasParsed()
  {
    return this.hasParsed;
  }
  
  public void parseJSON(String paramString)
    throws JSONException
  {
    // hasParsed is set only if the text parses as a JSON object. Absent keys leave their fields
    // unchanged and still count as parsed.
    JSONObject localJSONObject = new JSONObject(paramString);
    if (localJSONObject.has("private_key")) {
      this.private_key = localJSONObject.getString("private_key");
    }
    if (localJSONObject.has("partner")) {
      this.partner = localJSONObject.getString("partner");
    }
    if (localJSONObject.has("sellerAccount")) {
      this.sellerAccount = localJSONObject.getString("sellerAccount");
    }
    this.hasParsed = true;
  }
  
  public void setHasParsed(boolean paramBoolean)
  {
    this.hasParsed = paramBoolean;
  }
  
  public void setPartner(String paramString)
  {
    this.partner = paramString;
  }
  
  public void setPrivate_key(String paramString)
  {
    this.private_key = paramString;
  }
  
  public void setSellerAccount(String paramString)
  {
    this.sellerAccount = paramString;
  }
  
  protected void startParse()
  {
    // Looked up as a class-loader resource rather than through AssetManager; a null stream marks
    // the asset as absent and leaves hasParsed false.
    InputStream localInputStream = applicationContext.getClassLoader().getResourceAsStream("assets/projectinfo/doc/password.info");
    if (localInputStream == null)
    {
      AppConfig.passwordInfoExists = false;
      return;
    }
    AppConfig.passwordInfoExists = true;
    byte[] arrayOfByte = new byte[1024];
    String str = "";
    try
    {
      for (;;)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1) {
          break;
        }
        // Each chunk of up to 1024 bytes is decoded with the platform default charset and appended
        // until read returns -1.
        str = str + new String(arrayOfByte, 0, i);
      }
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
    finally
    {
      // whatever was read so far is parsed, also after a read failure
      try
      {
        parseJSON(str);
        localInputStream.close();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
    }
  }
}
