/*
 * Stand-in: the image loader's configuration under the name the app's code uses. It hands on to
 * Universal Image Loader 1.9.5 (com.nostra13.universalimageloader), which does the work.
 */
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class e_2
{
  public final ImageLoaderConfiguration _configuration;

  private e_2(ImageLoaderConfiguration configuration)
  {
    _configuration = configuration;
  }

  /** The builder. */
  public static final class a
  {
    private final ImageLoaderConfiguration.Builder _builder;

    public a(Context context)
    {
      _builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** Builds the configuration. */
    public e_2 a()
    {
      return new e_2(_builder.build());
    }
  }
}
