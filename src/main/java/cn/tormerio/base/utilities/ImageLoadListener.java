package cn.tormerio.base.utilities;

/**
 * Told when an image view has loaded the image at url.
 */
public interface ImageLoadListener
{
  void imageLoaded(Object view, String url);
}
