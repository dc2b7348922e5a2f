package cn.tormerio.base.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayInfo
{
  private String orderNO;
  private String status;
  
  /**
   * Any missing key is printed and swallowed; fields read after it stay null.
   */
  public static OrderPayInfo createFromJSON(JSONObject paramJSONObject)
  {
    OrderPayInfo localOrderPayInfo = new OrderPayInfo();
    try
    {
      localOrderPayInfo.setStatus(paramJSONObject.getString("status"));
      localOrderPayInfo.setOrderNO(paramJSONObject.getString("orderNO"));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localOrderPayInfo;
  }
  
  public String getOrderNO()
  {
    return this.orderNO;
  }
  
  public String getStatus()
  {
    return this.status;
  }
  
  public void setOrderNO(String paramString)
  {
    this.orderNO = paramString;
  }
  
  public void setStatus(String paramString)
  {
    this.status = paramString;
  }
}
