/*
 * Holds the status and orderNO strings of one order payment result, read from a JSON object by
 * createFromJSON.
 */
package cn.tormerio.base.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayInfo
{
  private String orderNO;
  private String status;
  
  public static OrderPayInfo createFromJSON(JSONObject json)
  {
    OrderPayInfo info = new OrderPayInfo();
    try
    {
      info.setStatus(json.getString("status"));
      info.setOrderNO(json.getString("orderNO"));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return info;
  }
  
  public String getOrderNO()
  {
    return this.orderNO;
  }
  
  public String getStatus()
  {
    return this.status;
  }
  
  public void setOrderNO(String orderNO)
  {
    this.orderNO = orderNO;
  }
  
  public void setStatus(String status)
  {
    this.status = status;
  }
}
