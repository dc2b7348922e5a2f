/*
 * Carries one page of appointment-record results as five strings read from a JSON object. Counts
 * stay as text, and pageList is read with getString and kept as a string, not parsed here.
 */
package cn.tormerio.base.vo;

import org.json.JSONObject;

public class AppointmentRecordInfo
{
  private String count;
  private String current;
  private String notQueryCount;
  private String pageCount;
  private String pageList;
  
  public static AppointmentRecordInfo createFromJSON(JSONObject json)
  {
    AppointmentRecordInfo info = new AppointmentRecordInfo();
    try
    {
      info.setCount(json.getString("count"));
      info.setCurrent(json.getString("current"));
      info.setNotQueryCount(json.getString("notQueryCount"));
      info.setPageCount(json.getString("pageCount"));
      info.setPageList(json.getString("pageList"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return info;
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
  
  public void setCount(String count)
  {
    this.count = count;
  }
  
  public void setCurrent(String current)
  {
    this.current = current;
  }
  
  public void setNotQueryCount(String notQueryCount)
  {
    this.notQueryCount = notQueryCount;
  }
  
  public void setPageCount(String pageCount)
  {
    this.pageCount = pageCount;
  }
  
  public void setPageList(String pageList)
  {
    this.pageList = pageList;
  }
}
