/*
 * Stand-in for Google Play services' marker icon (not served): the drawable it shows.
 */
package com.google.android.gms.maps.model;

public final class a
{
  public final int resourceId;

  a(int resourceId)
  {
    this.resourceId = resourceId;
  }
}
