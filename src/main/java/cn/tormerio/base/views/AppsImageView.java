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

  public AppsImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  /** Told each time an image has been loaded and shown. */
  public void setImageLoadListener(ImageLoadListener paramImageLoadListener)
  {
    this.imageLoadListener = paramImageLoadListener;
  }

  /**
   * Shows the image at paramString, taking it from paramHashMap when it was loaded before and
   * keeping it there once loaded. paramInt and paramBoolean are the caller's sizing hints.
   */
  public void startReSizeLoadImage(final String paramString, int paramInt, boolean paramBoolean, final HashMap<String, Object> paramHashMap)
  {
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    Object localObject = paramHashMap.get(paramString);
    if ((localObject instanceof Bitmap))
    {
      setImageBitmap((Bitmap)localObject);
      return;
    }
    final Handler localHandler = new Handler(Looper.getMainLooper());
    new Thread()
    {
      public void run()
      {
        try
        {
          InputStream localInputStream = new URL(paramString).openStream();
          final Bitmap localBitmap = BitmapFactory.decodeStream(localInputStream);
          localInputStream.close();
          if (localBitmap == null) {
            return;
          }
          localHandler.post(new Runnable()
          {
            public void run()
            {
              paramHashMap.put(paramString, localBitmap);
              AppsImageView.this.setImageBitmap(localBitmap);
              if (AppsImageView.this.imageLoadListener != null) {
                AppsImageView.this.imageLoadListener.imageLoaded(AppsImageView.this, paramString);
              }
            }
          });
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }.start();
  }
}
