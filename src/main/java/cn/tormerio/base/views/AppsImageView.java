package cn.tormerio.base.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.tormerio.base.utilities.ImageLoadListener;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * An ImageView that loads its picture from a URL on a background thread.
 */
public class AppsImageView
  extends ImageView
{
  private ImageLoadListener imageLoadListener;

  public AppsImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /** Told each time an image has been loaded and shown. */
  public void setImageLoadListener(ImageLoadListener imageLoadListener)
  {
    this.imageLoadListener = imageLoadListener;
  }

  /**
   * Shows the image at url, taking it from cache when it was loaded before and keeping it there
   * once loaded. paramInt and paramBoolean are the caller's sizing hints.
   */
  public void startReSizeLoadImage(final String url, int paramInt, boolean paramBoolean, final HashMap<String, Object> cache)
  {
    // An empty or null url leaves the current image as it is.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // Only a Bitmap counts as a hit; any other value under url is loaded again and replaced.
    Object cached = cache.get(url);
    if ((cached instanceof Bitmap))
    {
      setImageBitmap((Bitmap)cached);
      return;
    }
    // The view and the cache are touched only through this main-thread handler, never from the
    // loader thread.
    final Handler handler = new Handler(Looper.getMainLooper());
    new Thread()
    {
      public void run()
      {
        try
        {
          InputStream input = new URL(url).openStream();
          final Bitmap bitmap = BitmapFactory.decodeStream(input);
          input.close();
          // A stream that does not decode is not shown, cached or reported.
          if (bitmap == null) {
            return;
          }
          handler.post(new Runnable()
          {
            public void run()
            {
              cache.put(url, bitmap);
              AppsImageView.this.setImageBitmap(bitmap);
              if (AppsImageView.this.imageLoadListener != null) {
                AppsImageView.this.imageLoadListener.imageLoaded(AppsImageView.this, url);
              }
            }
          });
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }.start();
  }
}
