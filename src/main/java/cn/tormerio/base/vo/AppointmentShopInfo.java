package cn.tormerio.base.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentShopInfo
{
  private String branchName;
  private String id;
  private String telPhone;
  
  /**
   * Builds one entry per array element in order. If an element lacks a key, the loop stops there
   * and only the entries already added are returned.
   */
  public static ArrayList<AppointmentShopInfo> createFromJSON(JSONArray paramJSONArray)
  {
    ArrayList<AppointmentShopInfo> localArrayList = new ArrayList<AppointmentShopInfo>();
    try
    {
      for (int i = 0; i < paramJSONArray.length(); i++)
      {
        AppointmentShopInfo localAppointmentShopInfo = new AppointmentShopInfo();
        JSONObject localJSONObject = paramJSONArray.getJSONObject(i);
        localAppointmentShopInfo.setId(localJSONObject.getString("id"));
        localAppointmentShopInfo.setBranchName(localJSONObject.getString("branchName"));
        localAppointmentShopInfo.setTelPhone(localJSONObject.getString("telPhone"));
        localArrayList.add(localAppointmentShopInfo);
      }
      return localArrayList;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localArrayList;
  }
  
  public String getBranchName()
  {
    return this.branchName;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getTelPhone()
  {
    return this.telPhone;
  }
  
  public void setBranchName(String paramString)
  {
    this.branchName = paramString;
  }
  
  public void setId(String paramString)
  {
    this.id = paramString;
  }
  
  public void setTelPhone(String paramString)
  {
    this.telPhone = paramString;
  }
}
