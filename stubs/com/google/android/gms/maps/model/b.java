/*
 * Stand-in for Google Play services' marker icon factory (not served).
 */
package com.google.android.gms.maps.model;

public final class b
{
  private b()
  {
  }

  /** @return the icon of that drawable resource */
  public static a a(int resourceId)
  {
    return new a(resourceId);
  }
}
