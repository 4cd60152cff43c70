package com.melnofen.android.core.j;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melnofen.android.V;

/**
 * Build information.
 */
public final class c
{
  private c()
  {
  }

  /** @return true for a release build */
  public static boolean a()
  {
    return V.I_R;
  }

  /** @return the app's version name, or null when it can't be read */
  public static String a(Context context)
  {
    try
    {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException ex)
    {
      return null;
    }
  }
}
