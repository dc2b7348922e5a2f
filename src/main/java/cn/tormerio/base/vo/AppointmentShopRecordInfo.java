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
   * Fills eight fields per element; contactName and pages are never set here and stay null. A
   * missing key ends the loop, returning only the earlier records, so the list may be shorter than
   * the array.
   */
  public static ArrayList<AppointmentShopRecordInfo> createFromJSON(JSONArray paramJSONArray)
  {
    ArrayList<AppointmentShopRecordInfo> localArrayList = new ArrayList<AppointmentShopRecordInfo>();
    try
    {
      for (int i = 0; i < paramJSONArray.length(); i++)
      {
        AppointmentShopRecordInfo localAppointmentShopRecordInfo = new AppointmentShopRecordInfo();
        JSONObject localJSONObject = paramJSONArray.getJSONObject(i);
        localAppointmentShopRecordInfo.setMessage(localJSONObject.getString("message"));
        localAppointmentShopRecordInfo.setId(localJSONObject.getString("id"));
        localAppointmentShopRecordInfo.setAppointTime(localJSONObject.getString("appointTime"));
        localAppointmentShopRecordInfo.setBranchName(localJSONObject.getString("branchName"));
        localAppointmentShopRecordInfo.setMobilePhone(localJSONObject.getString("mobilePhone"));
        localAppointmentShopRecordInfo.setPayStatus(localJSONObject.getString("payStatus"));
        localAppointmentShopRecordInfo.setOrderNO(localJSONObject.getString("orderNO"));
        localAppointmentShopRecordInfo.setTotalMoney(localJSONObject.getString("totalMoney"));
        localArrayList.add(localAppointmentShopRecordInfo);
      }
      return localArrayList;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localArrayList;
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
  
  public void setAppointTime(String paramString)
  {
    this.appointTime = paramString;
  }
  
  public void setBranchName(String paramString)
  {
    this.branchName = paramString;
  }
  
  public void setContactName(String paramString)
  {
    this.contactName = paramString;
  }
  
  public void setId(String paramString)
  {
    this.id = paramString;
  }
  
  public void setMessage(String paramString)
  {
    this.message = paramString;
  }
  
  public void setMobilePhone(String paramString)
  {
    this.mobilePhone = paramString;
  }
  
  public void setOrderNO(String paramString)
  {
    this.orderNO = paramString;
  }
  
  public void setPages(String paramString)
  {
    this.pages = paramString;
  }
  
  public void setPayStatus(String paramString)
  {
    this.payStatus = paramString;
  }
  
  public void setTotalMoney(String paramString)
  {
    this.totalMoney = paramString;
  }
}
