/*
 * Holds the status and picUrl strings from one JSON object, built through createFromJSON.
 */
package cn.tormerio.base.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdImageInfo
{
  private String picUrl;
  private String status;
  
  public static AdImageInfo createFromJSON(JSONObject json)
  {
    AdImageInfo info = new AdImageInfo();
    try
    {
      info.setStatus(json.getString("status"));
      info.setPicUrl(json.getString("picUrl"));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return info;
  }
  
  public String getPicUrl()
  {
    return this.picUrl;
  }
  
  public String getStatus()
  {
    return this.status;
  }
  
  public void setPicUrl(String picUrl)
  {
    this.picUrl = picUrl;
  }
  
  public void setStatus(String status)
  {
    this.status = status;
  }
}
