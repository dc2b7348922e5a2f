package cn.tormerio.base.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResponseInfo
{
  private String id;
  private String isPayVersion;
  private String isSuccess;
  private String payMoney;
  
  /**
   * Flags and amounts stay as strings. A missing key stops reading and leaves later fields null,
   * so isSuccess may be null.
   */
  public static SubmitResponseInfo createFromJSON(JSONObject paramJSONObject)
  {
    SubmitResponseInfo localSubmitResponseInfo = new SubmitResponseInfo();
    try
    {
      localSubmitResponseInfo.setId(paramJSONObject.getString("id"));
      localSubmitResponseInfo.setPayMoney(paramJSONObject.getString("payMoney"));
      localSubmitResponseInfo.setIsPayVersion(paramJSONObject.getString("isPayVersion"));
      localSubmitResponseInfo.setIsSuccess(paramJSONObject.getString("isSuccess"));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localSubmitResponseInfo;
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
  
  public void setId(String paramString)
  {
    this.id = paramString;
  }
  
  public void setIsPayVersion(String paramString)
  {
    this.isPayVersion = paramString;
  }
  
  public void setIsSuccess(String paramString)
  {
    this.isSuccess = paramString;
  }
  
  public void setPayMoney(String paramString)
  {
    this.payMoney = paramString;
  }
}
