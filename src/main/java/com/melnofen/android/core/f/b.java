package com.melnofen.android.core.f;

import android.util.Log;

/**
 * Logging under the app's log tag: a verbose, b debug, c warning, d error.
 */
public final class b
{
  public static String _tag = "Bb";

  private b()
  {
  }

  public static void a(String message)
  {
    Log.v(_tag, message);
  }

  public static void b(String message)
  {
    Log.d(_tag, message);
  }

  public static void c(String message)
  {
    Log.w(_tag, message);
  }

  public static void d(String message)
  {
    Log.e(_tag, message);
  }
}
