package cn.tormerio.base.vo;

import android.content.Context;

/**
 * The server and skin of the project's config.
 */
public class AppsDataInfo
{
  private static AppsDataInfo instance;
  private final AppsProjectInfo projectInfo;

  private AppsDataInfo(AppsProjectInfo paramAppsProjectInfo)
  {
    this.projectInfo = paramAppsProjectInfo;
  }

  public static synchronized AppsDataInfo getInstance(Context paramContext)
  {
    if (instance == null) {
      instance = new AppsDataInfo(AppsProjectInfo.getInstance(paramContext));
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
