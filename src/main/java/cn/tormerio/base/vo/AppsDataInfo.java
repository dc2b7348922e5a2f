/*
 * Lazily creates one shared wrapper around AppsProjectInfo and reads server and skinPath from it
 * on each call. The first getInstance also loads the project config, so it can throw whatever
 * AppsProjectInfo.getInstance throws.
 */
package cn.tormerio.base.vo;

import android.content.Context;

/**
 * The server and skin of the project's config.
 */
public class AppsDataInfo
{
  private static AppsDataInfo instance;
  private final AppsProjectInfo projectInfo;

  private AppsDataInfo(AppsProjectInfo projectInfo)
  {
    this.projectInfo = projectInfo;
  }

  public static synchronized AppsDataInfo getInstance(Context context)
  {
    if (instance == null) {
      instance = new AppsDataInfo(AppsProjectInfo.getInstance(context));
    }
    return instance;
  }

  public String getServer()
  {
    return this.projectInfo.server;
  }

  public String getSkinPath()
  {
    return this.projectInfo.skinPath;
  }
}
