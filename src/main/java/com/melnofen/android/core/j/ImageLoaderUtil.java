/*
 * Thin wrapper over Universal Image Loader's shared ImageLoader. init passes in the configuration,
 * and the cache-clearing methods act on that same loader.
 */
package com.melnofen.android.core.j;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's image loader.
 */
public final class ImageLoaderUtil
{
  private static final ImageLoaderUtil _instance = new ImageLoaderUtil();

  private ImageLoaderUtil()
  {
  }

  public static void init(ImageLoaderConfiguration config)
  {
    ImageLoader.getInstance().init(config);
  }

  public static ImageLoaderUtil getInstance(Context context)
  {
    // Returns the one shared instance, whatever context is passed.
    return _instance;
  }

  /** Clears the disk cache. */
  public void clearDiskCache()
  {
    ImageLoader.getInstance().clearDiskCache();
  }

  /** Clears the memory cache. */
  public void clearMemoryCache()
  {
    ImageLoader.getInstance().clearMemoryCache();
  }
}
