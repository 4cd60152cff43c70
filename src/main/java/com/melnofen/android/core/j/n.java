package com.melnofen.android.core.j;

import android.content.Context;

import com.b.a.b.e_2;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The app's image loader.
 */
public final class n
{
  private static final n _instance = new n();

  private n()
  {
  }

  public static void a(e_2 config)
  {
    ImageLoader.getInstance().init(config._configuration);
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
