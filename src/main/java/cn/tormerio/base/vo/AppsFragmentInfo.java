/*
 * Describes one app tab: which fragment class to load, its title, layout, system tab name and
 * related settings. It implements Serializable with a fixed serialVersionUID of 1. getClassName
 * can rewrite the stored class name depending on AppConfig.googleMapEnabled.
 */
package cn.tormerio.base.vo;

import cn.tormerio.base.config.AppConfig;

import java.io.Serializable;

public class AppsFragmentInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Most string fields start as the empty string, so getters and toString give "" rather than null
   * until set. color and flexiformlist start as null.
   */
  private String className = "";
  private String color;
  private String customizeTabId = "";
  private String flexiformlist;
  private String homePage = "";
  private int index = 0;
  private String layout = "";
  private String sysTabName = "";
  private String sysTabNameTag = "";
  private String title = "";
  
  public AppsFragmentInfo() {}
  
  /**
   * Leaves layout, sysTabNameTag, color, flexiformlist and index at their defaults.
   */
  public AppsFragmentInfo(String customizeTabId, String className, String title, String sysTabName, String homePage)
  {
    this.customizeTabId = customizeTabId;
    this.className = className;
    this.title = title;
    this.sysTabName = sysTabName;
    this.homePage = homePage;
  }
  
  public static long getSerialversionuid()
  {
    return serialVersionUID;
  }
  
  /**
   * When AppConfig.googleMapEnabled is true, five specific map-based fragment class names are
   * replaced by their Google variants. The replacement is stored back into className, so later
   * calls keep returning it even if the flag turns off. Each check compares the current value, and
   * no Google name matches a later check, so at most one substitution applies per call. With the
   * flag on, className must not be null, since equals is called on it.
   */
  public String getClassName()
  {
    if ((AppConfig.googleMapEnabled) && (this.className.equals("cn.tormerio.shell.tabs.about_merchant.layout5.About_MerchantLayout5Fragment"))) {
      this.className = "cn.tormerio.shell.tabs.about_merchant.layout5.About_MerchantLayout5GoogleFragment";
    }
    if ((AppConfig.googleMapEnabled) && (this.className.equals("cn.tormerio.shell.tabs.branches_enquiry.layout1.Branches_EnquiryLayout1Fragment"))) {
      this.className = "cn.tormerio.shell.tabs.branches_enquiry.layout1.Branches_EnquiryLayout1GoogleFragment";
    }
    if ((AppConfig.googleMapEnabled) && (this.className.equals("cn.tormerio.shell.tabs.branches_enquiry.layout4.Branches_EnquiryLayout4Fragment"))) {
      this.className = "cn.tormerio.shell.tabs.branches_enquiry.layout4.Branches_EnquiryLayout4GoogleFragment";
    }
    if ((AppConfig.googleMapEnabled) && (this.className.equals("cn.tormerio.shell.tabs.branches_enquiry.layout3.Branches_EnquiryLayout3Fragment"))) {
      this.className = "cn.tormerio.shell.tabs.branches_enquiry.layout3.Branches_EnquiryLayout3GoogleFragment";
    }
    if ((AppConfig.googleMapEnabled) && (this.className.equals("cn.tormerio.shell.tabs.lbs_coupon.layout1.LBS_CouponLayout1Fragment"))) {
      this.className = "cn.tormerio.shell.tabs.lbs_coupon.layout1.LBS_CouponLayout1GoogleFragment";
    }
    return this.className;
  }
  
  public String getColor()
  {
    return this.color;
  }
  
  public String getCustomizeTabId()
  {
    return this.customizeTabId;
  }
  
  public String getFlexiformlist()
  {
    return this.flexiformlist;
  }
  
  public String getHomePage()
  {
    return this.homePage;
  }
  
  public int getIndex()
  {
    return this.index;
  }
  
  public String getLayout()
  {
    return this.layout;
  }
  
  public String getSysTabName()
  {
    return this.sysTabName;
  }
  
  public String getSysTabNameTag()
  {
    return this.sysTabNameTag;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public void setClassName(String className)
  {
    this.className = className;
  }
  
  public void setColor(String color)
  {
    this.color = color;
  }
  
  public void setCustomizeTabId(String customizeTabId)
  {
    this.customizeTabId = customizeTabId;
  }
  
  public void setFlexiformlist(String flexiformlist)
  {
    this.flexiformlist = flexiformlist;
  }
  
  public void setHomePage(String homePage)
  {
    this.homePage = homePage;
  }
  
  public void setIndex(int index)
  {
    this.index = index;
  }
  
  public void setLayout(String layout)
  {
    this.layout = layout;
  }
  
  public void setSysTabName(String sysTabName)
  {
    this.sysTabName = sysTabName;
  }
  
  public void setSysTabNameTag(String sysTabNameTag)
  {
    this.sysTabNameTag = sysTabNameTag;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  /**
   * Joins sysTabName, layout and customizeTabId with colons; for example, "home", "layout2" and
   * "12" give "home:layout2:12". className and title are not included.
   */
  public String toString()
  {
    return this.sysTabName + ":" + this.layout + ":" + this.customizeTabId;
  }
}
