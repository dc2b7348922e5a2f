package cn.tormerio.base.vo;

import org.json.JSONObject;

public class AppointmentRecordInfo
{
  private String count;
  private String current;
  private String notQueryCount;
  private String pageCount;
  private String pageList;
  
  /**
   * Every field is kept as a raw string, pageList included. Any failure is swallowed, and fields
   * after the failing key remain null.
   */
  public static AppointmentRecordInfo createFromJSON(JSONObject paramJSONObject)
  {
    AppointmentRecordInfo localAppointmentRecordInfo = new AppointmentRecordInfo();
    try
    {
      localAppointmentRecordInfo.setCount(paramJSONObject.getString("count"));
      localAppointmentRecordInfo.setCurrent(paramJSONObject.getString("current"));
      localAppointmentRecordInfo.setNotQueryCount(paramJSONObject.getString("notQueryCount"));
      localAppointmentRecordInfo.setPageCount(paramJSONObject.getString("pageCount"));
      localAppointmentRecordInfo.setPageList(paramJSONObject.getString("pageList"));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localAppointmentRecordInfo;
  }
  
  public String getCount()
  {
    return this.count;
  }
  
  public String getCurrent()
  {
    return this.current;
  }
  
  public String getNotQueryCount()
  {
    return this.notQueryCount;
  }
  
  public String getPageCount()
  {
    return this.pageCount;
  }
  
  public String getPageList()
  {
    return this.pageList;
  }
  
  public void setCount(String paramString)
  {
    this.count = paramString;
  }
  
  public void setCurrent(String paramString)
  {
    this.current = paramString;
  }
  
  public void setNotQueryCount(String paramString)
  {
    this.notQueryCount = paramString;
  }
  
  public void setPageCount(String paramString)
  {
    this.pageCount = paramString;
  }
  
  public void setPageList(String paramString)
  {
    this.pageList = paramString;
  }
}
