/*
 * Stand-in for Google Play services' marker icon (not served): the drawable it shows.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor
{
  public final int resourceId;

  BitmapDescriptor(int resourceId)
  {
    this.resourceId = resourceId;
  }
}
