/*
 * Reads the release flag from BuildInfo and the installed package's version name from the
 * PackageManager.
 */
package com.melnofen.android.core.j;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melnofen.android.BuildInfo;

/**
 * Build information.
 */
public final class BuildUtil
{
  private BuildUtil()
  {
  }

  /** @return true for a release build */
  public static boolean isRelease()
  {
    return BuildInfo.IS_RELEASE;
  }

  /** @return the app's version name, or null when it can't be read */
  public static String getVersionName(Context context)
  {
    try
    {
      // Flag 0 asks for no extra package details, and the package looked up is the app's own.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException ex)
    {
      return null;
    }
  }
}
