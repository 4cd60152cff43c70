package com.melnofen.android.core.j;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's image loader.
 */
public final class n
{
  private static final n _instance = new n();

  private n()
  {
  }

  public static void a(ImageLoaderConfiguration config)
  {
    ImageLoader.getInstance().init(config);
  }

  public static n a(Context context)
  {
    return _instance;
  }

  /** Clears the disk cache. */
  public void c()
  {
    ImageLoader.getInstance().clearDiskCache();
  }

  /** Clears the memory cache. */
  public void d()
  {
    ImageLoader.getInstance().clearMemoryCache();
  }
}
