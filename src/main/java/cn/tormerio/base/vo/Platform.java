/*
 * Plain Serializable bean describing one platform listing: platform name and icon, store code, QR
 * code link and image URL, the time it was added and a shelf flag. It has only getters and
 * setters, so every field stays null until set.
 */
package cn.tormerio.base.vo;

import java.io.Serializable;

public class Platform
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private String QRCodeLinks;
  private String QRCodeURL;
  private String addedTime;
  /**
   * A boxed Boolean, so it can be null; unboxing the getter result into a boolean throws in that
   * case.
   */
  private Boolean isShelves;
  private String platform;
  private String platformIcon;
  private String platformStoreCode;
  
  public String getAddedTime()
  {
    return this.addedTime;
  }
  
  public Boolean getIsShelves()
  {
    return this.isShelves;
  }
  
  public String getPlatform()
  {
    return this.platform;
  }
  
  public String getPlatformIcon()
  {
    return this.platformIcon;
  }
  
  public String getPlatformStoreCode()
  {
    return this.platformStoreCode;
  }
  
  public String getQRCodeLinks()
  {
    return this.QRCodeLinks;
  }
  
  public String getQRCodeURL()
  {
    return this.QRCodeURL;
  }
  
  public void setAddedTime(String addedTime)
  {
    this.addedTime = addedTime;
  }
  
  public void setIsShelves(Boolean isShelves)
  {
    this.isShelves = isShelves;
  }
  
  public void setPlatform(String platform)
  {
    this.platform = platform;
  }
  
  public void setPlatformIcon(String platformIcon)
  {
    this.platformIcon = platformIcon;
  }
  
  public void setPlatformStoreCode(String platformStoreCode)
  {
    this.platformStoreCode = platformStoreCode;
  }
  
  public void setQRCodeLinks(String QRCodeLinks)
  {
    this.QRCodeLinks = QRCodeLinks;
  }
  
  public void setQRCodeURL(String QRCodeURL)
  {
    this.QRCodeURL = QRCodeURL;
  }
}
