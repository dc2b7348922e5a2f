/*
 * Holds one page of a shop listing, count, current and pageList, all kept as strings read from a
 * JSON object.
 */
package cn.tormerio.base.vo;

import org.json.JSONObject;

public class ShopListInfo
{
  private String count;
  private String current;
  private String pageList;
  
  public static ShopListInfo createFromJSON(JSONObject json)
  {
    ShopListInfo info = new ShopListInfo();
    try
    {
      info.setCount(json.getString("count"));
      info.setCurrent(json.getString("current"));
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
  
  public void setPageList(String pageList)
  {
    this.pageList = pageList;
  }
}
