package cn.tormerio.base.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdImageInfo
{
  private String picUrl;
  private String status;
  
  /**
   * On a missing key the exception is only printed, so the result keeps every field read before
   * the failure and later fields stay null.
   */
  public static AdImageInfo createFromJSON(JSONObject paramJSONObject)
  {
    AdImageInfo localAdImageInfo = new AdImageInfo();
    try
    {
      localAdImageInfo.setStatus(paramJSONObject.getString("status"));
      localAdImageInfo.setPicUrl(paramJSONObject.getString("picUrl"));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localAdImageInfo;
  }
  
  public String getPicUrl()
  {
    return this.picUrl;
  }
  
  public String getStatus()
  {
    return this.status;
  }
  
  public void setPicUrl(String paramString)
  {
    this.picUrl = paramString;
  }
  
  public void setStatus(String paramString)
  {
    this.status = paramString;
  }
}
