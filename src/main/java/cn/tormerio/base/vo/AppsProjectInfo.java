package cn.tormerio.base.vo;

import android.content.Context;

import cn.tormerio.base.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The project's config, read once from the asset projectinfo/project.json: app id, server, skin
 * path, the switches of AppConfig and the tabs.
 */
public class AppsProjectInfo
{
  private static AppsProjectInfo instance;
  public String appID;
  public String server;
  public String skinPath;
  public ArrayList<AppsFragmentInfo> tabs = new ArrayList<AppsFragmentInfo>();

  public static synchronized AppsProjectInfo getInstance(Context paramContext)
  {
    if (instance == null)
    {
      instance = new AppsProjectInfo();
      try
      {
        instance.parseJSON(new JSONObject(readAsset(paramContext, "projectinfo/project.json")));
      }
      catch (Exception localException)
      {
        throw new IllegalStateException("Cannot read the project's config", localException);
      }
    }
    return instance;
  }

  static String readAsset(Context paramContext, String paramString)
    throws Exception
  {
    InputStream localInputStream = paramContext.getAssets().open(paramString);
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[4096];
    int i;
    while ((i = localInputStream.read(arrayOfByte)) != -1) {
      localByteArrayOutputStream.write(arrayOfByte, 0, i);
    }
    localInputStream.close();
    return localByteArrayOutputStream.toString("UTF-8");
  }

  void parseJSON(JSONObject paramJSONObject)
    throws Exception
  {
    this.appID = paramJSONObject.getString("appID");
    this.server = paramJSONObject.getString("server");
    this.skinPath = paramJSONObject.getString("skinPath");
    AppConfig.googleMapEnabled = paramJSONObject.optBoolean("googleMapEnabled", false);
    AppConfig.disableNavigation = paramJSONObject.optBoolean("disableNavigation", false);
    JSONArray localJSONArray = paramJSONObject.getJSONArray("tabs");
    for (int i = 0; i < localJSONArray.length(); i++)
    {
      JSONObject localJSONObject = localJSONArray.getJSONObject(i);
      this.tabs.add(new AppsFragmentInfo(localJSONObject.getString("customizeTabId"), localJSONObject.getString("className"),
          localJSONObject.getString("title"), localJSONObject.getString("sysTabName"), ""));
    }
  }
}
