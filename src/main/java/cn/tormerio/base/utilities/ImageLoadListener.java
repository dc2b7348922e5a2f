package cn.tormerio.base.utilities;

/**
 * Told when an image view has loaded the image at url.
 */
public abstract interface ImageLoadListener
{
  public abstract void imageLoaded(Object paramObject, String paramString);
}
