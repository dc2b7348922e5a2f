/*
 * Holds the reply to a submission, id, payMoney, isPayVersion and isSuccess, all as strings read
 * from a JSON object. Flags and amounts are not converted, so callers compare or parse the text
 * themselves.
 */
package cn.tormerio.base.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResponseInfo
{
  private String id;
  private String isPayVersion;
  private String isSuccess;
  private String payMoney;
  
  public static SubmitResponseInfo createFromJSON(JSONObject json)
  {
    SubmitResponseInfo info = new SubmitResponseInfo();
    try
    {
      info.setId(json.getString("id"));
      info.setPayMoney(json.getString("payMoney"));
      info.setIsPayVersion(json.getString("isPayVersion"));
      info.setIsSuccess(json.getString("isSuccess"));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return info;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getIsPayVersion()
  {
    return this.isPayVersion;
  }
  
  public String getIsSuccess()
  {
    return this.isSuccess;
  }
  
  public String getPayMoney()
  {
    return this.payMoney;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void setIsPayVersion(String isPayVersion)
  {
    this.isPayVersion = isPayVersion;
  }
  
  public void setIsSuccess(String isSuccess)
  {
    this.isSuccess = isSuccess;
  }
  
  public void setPayMoney(String payMoney)
  {
    this.payMoney = payMoney;
  }
}
