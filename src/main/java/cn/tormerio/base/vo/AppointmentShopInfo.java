/*
 * Turns a JSON array of shop objects into a list of AppointmentShopInfo, each holding id,
 * branchName and telPhone strings.
 */
package cn.tormerio.base.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentShopInfo
{
  private String branchName;
  private String id;
  private String telPhone;
  
  public static ArrayList<AppointmentShopInfo> createFromJSON(JSONArray jsonArray)
  {
    ArrayList<AppointmentShopInfo> list = new ArrayList<AppointmentShopInfo>();
    try
    {
      for (int i = 0; i < jsonArray.length(); i++)
      {
        AppointmentShopInfo info = new AppointmentShopInfo();
        JSONObject json = jsonArray.getJSONObject(i);
        info.setId(json.getString("id"));
        info.setBranchName(json.getString("branchName"));
        info.setTelPhone(json.getString("telPhone"));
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
  
  public void setBranchName(String branchName)
  {
    this.branchName = branchName;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void setTelPhone(String telPhone)
  {
    this.telPhone = telPhone;
  }
}
