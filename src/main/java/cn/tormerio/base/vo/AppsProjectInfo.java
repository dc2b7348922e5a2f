/*
 * Loads the project configuration once per process: getInstance reads the asset as UTF-8 text,
 * parses it into this object, and hands the same object to every later caller. Parsing also writes
 * AppConfig's two static switches, so those switches hold the config's values only after the first
 * getInstance.
 */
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

  public static synchronized AppsProjectInfo getInstance(Context context)
  {
    if (instance == null)
    {
      instance = new AppsProjectInfo();
      try
      {
        instance.parseJSON(new JSONObject(readAsset(context, "projectinfo/project.json")));
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot read the project's config", e);
      }
    }
    return instance;
  }

  static String readAsset(Context context, String path)
    throws Exception
  {
    InputStream input = context.getAssets().open(path);
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    // The bytes are gathered first and decoded once at the end, so a multi-byte UTF-8 character
    // split across two 4096-byte reads still decodes whole.
    byte[] buffer = new byte[4096];
    int i;
    while ((i = input.read(buffer)) != -1) {
      output.write(buffer, 0, i);
    }
    input.close();
    return output.toString("UTF-8");
  }

  void parseJSON(JSONObject json)
    throws Exception
  {
    // appID, server, skinPath and tabs are required and throw when absent. The two switches
    // default to false.
    this.appID = json.getString("appID");
    this.server = json.getString("server");
    this.skinPath = json.getString("skinPath");
    AppConfig.googleMapEnabled = json.optBoolean("googleMapEnabled", false);
    AppConfig.disableNavigation = json.optBoolean("disableNavigation", false);
    JSONArray tabArray = json.getJSONArray("tabs");
    for (int i = 0; i < tabArray.length(); i++)
    {
      JSONObject tab = tabArray.getJSONObject(i);
      // Each tab needs all four keys, and its fifth argument is always an empty string.
      this.tabs.add(new AppsFragmentInfo(tab.getString("customizeTabId"), tab.getString("className"),
          tab.getString("title"), tab.getString("sysTabName"), ""));
    }
  }
}
