/*
 * Static wrappers over android.util.Log that all share one tag.
 */
package com.melnofen.android.core.f;

import android.util.Log;

/**
 * Logging under the app's log tag.
 */
public final class Logger
{
  /**
   * The tag is public and mutable. BbApplication.initializeApp replaces this default, and every
   * later call uses the new tag.
   */
  public static String _tag = "Bb";

  private Logger()
  {
  }

  public static void verbose(String message)
  {
    Log.v(_tag, message);
  }

  public static void debug(String message)
  {
    Log.d(_tag, message);
  }

  public static void warning(String message)
  {
    Log.w(_tag, message);
  }

  public static void error(String message)
  {
    Log.e(_tag, message);
  }
}
