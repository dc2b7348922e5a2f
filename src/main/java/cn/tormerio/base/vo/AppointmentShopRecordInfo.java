/*
 * Maps a JSON array of appointment records into a list of AppointmentShopRecordInfo beans, one per
 * array element, with every field kept as a string. Parsing stops at the first element that fails,
 * and only whole records are added.
 */
package cn.tormerio.base.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentShopRecordInfo
{
  private String appointTime;
  private String branchName;
  private String contactName;
  private String id;
  private String message;
  private String mobilePhone;
  private String orderNO;
  private String pages;
  private String payStatus;
  private String totalMoney;
  
  /**
   * Reads eight keys from each element: message, id, appointTime, branchName, mobilePhone,
   * payStatus, orderNO and totalMoney. contactName and pages are not read here and are set only
   * through their setters.
   */
  public static ArrayList<AppointmentShopRecordInfo> createFromJSON(JSONArray jsonArray)
  {
    ArrayList<AppointmentShopRecordInfo> list = new ArrayList<AppointmentShopRecordInfo>();
    try
    {
      for (int i = 0; i < jsonArray.length(); i++)
      {
        AppointmentShopRecordInfo info = new AppointmentShopRecordInfo();
        JSONObject json = jsonArray.getJSONObject(i);
        info.setMessage(json.getString("message"));
        info.setId(json.getString("id"));
        info.setAppointTime(json.getString("appointTime"));
        info.setBranchName(json.getString("branchName"));
        info.setMobilePhone(json.getString("mobilePhone"));
        info.setPayStatus(json.getString("payStatus"));
        info.setOrderNO(json.getString("orderNO"));
        info.setTotalMoney(json.getString("totalMoney"));
        // Added only after all eight keys were read, so a failure partway through an element
        // leaves that record out of the result.
        list.add(info);
      }
      return list;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return list;
  }
  
  public String getAppointTime()
  {
    return this.appointTime;
  }
  
  public String getBranchName()
  {
    return this.branchName;
  }
  
  public String getContactName()
  {
    return this.contactName;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public String getMobilePhone()
  {
    return this.mobilePhone;
  }
  
  public String getOrderNO()
  {
    return this.orderNO;
  }
  
  public String getPages()
  {
    return this.pages;
  }
  
  public String getPayStatus()
  {
    return this.payStatus;
  }
  
  public String getTotalMoney()
  {
    return this.totalMoney;
  }
  
  public void setAppointTime(String appointTime)
  {
    this.appointTime = appointTime;
  }
  
  public void setBranchName(String branchName)
  {
    this.branchName = branchName;
  }
  
  public void setContactName(String contactName)
  {
    this.contactName = contactName;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public void setMobilePhone(String mobilePhone)
  {
    this.mobilePhone = mobilePhone;
  }
  
  public void setOrderNO(String orderNO)
  {
    this.orderNO = orderNO;
  }
  
  public void setPages(String pages)
  {
    this.pages = pages;
  }
  
  public void setPayStatus(String payStatus)
  {
    this.payStatus = payStatus;
  }
  
  public void setTotalMoney(String totalMoney)
  {
    this.totalMoney = totalMoney;
  }
}
