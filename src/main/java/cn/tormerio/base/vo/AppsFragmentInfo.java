package cn.tormerio.base.vo;

import cn.tormerio.base.config.AppConfig;

import java.io.Serializable;

/**
 * Serializable tab description; fields default to empty strings so comparisons like
 * className.equals never hit null unless a setter or constructor passes null.
 */
public class AppsFragmentInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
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
  
  public AppsFragmentInfo(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    this.customizeTabId = paramString1;
    this.className = paramString2;
    this.title = paramString3;
    this.sysTabName = paramString4;
    this.homePage = paramString5;
  }
  
  /**
   * Mirrors serialVersionUID; both must change together.
   */
  public static long getSerialversionuid()
  {
    return 1L;
  }
  
  /**
   * Has a side effect: when googleMapEnabled is set, a matching fragment class name is replaced in
   * the field itself with its Google variant, and later calls return the swapped name even if the
   * flag changes. Each check compares against the current value, so at most one swap applies. A
   * null className set from outside throws here.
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
  
  public void setClassName(String paramString)
  {
    this.className = paramString;
  }
  
  public void setColor(String paramString)
  {
    this.color = paramString;
  }
  
  public void setCustomizeTabId(String paramString)
  {
    this.customizeTabId = paramString;
  }
  
  public void setFlexiformlist(String paramString)
  {
    this.flexiformlist = paramString;
  }
  
  public void setHomePage(String paramString)
  {
    this.homePage = paramString;
  }
  
  public void setIndex(int paramInt)
  {
    this.index = paramInt;
  }
  
  public void setLayout(String paramString)
  {
    this.layout = paramString;
  }
  
  public void setSysTabName(String paramString)
  {
    this.sysTabName = paramString;
  }
  
  public void setSysTabNameTag(String paramString)
  {
    this.sysTabNameTag = paramString;
  }
  
  public void setTitle(String paramString)
  {
    this.title = paramString;
  }
  
  /**
   * Format is sysTabName:layout:customizeTabId, for example "news:2:17".
   */
  public String toString()
  {
    return this.sysTabName + ":" + this.layout + ":" + this.customizeTabId;
  }
}
