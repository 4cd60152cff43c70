/*
 * Stand-in for Google Play services' marker icon factory (not served).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory
{
  private BitmapDescriptorFactory()
  {
  }

  /** @return the icon of that drawable resource */
  public static BitmapDescriptor fromResource(int resourceId)
  {
    return new BitmapDescriptor(resourceId);
  }
}
