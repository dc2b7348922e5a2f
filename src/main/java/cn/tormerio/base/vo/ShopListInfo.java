package cn.tormerio.base.vo;

import org.json.JSONObject;

public class ShopListInfo
{
  private String count;
  private String current;
  private String pageList;
  
  /**
   * All three values stay strings; callers must parse count and current themselves. A missing key
   * leaves later fields null.
   */
  public static ShopListInfo createFromJSON(JSONObject paramJSONObject)
  {
    ShopListInfo localShopListInfo = new ShopListInfo();
    try
    {
      localShopListInfo.setCount(paramJSONObject.getString("count"));
      localShopListInfo.setCurrent(paramJSONObject.getString("current"));
      localShopListInfo.setPageList(paramJSONObject.getString("pageList"));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localShopListInfo;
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
  
  public void setCount(String paramString)
  {
    this.count = paramString;
  }
  
  public void setCurrent(String paramString)
  {
    this.current = paramString;
  }
  
  public void setPageList(String paramString)
  {
    this.pageList = paramString;
  }
}
