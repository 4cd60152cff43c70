/*
 * Stand-in for Google Play services' camera update factory (not served).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory
{
  private CameraUpdateFactory()
  {
  }

  /** @return a move to the target at the current zoom */
  public static CameraUpdate newLatLng(LatLng target)
  {
    return new CameraUpdate(target, Float.NaN, null, 0);
  }

  public static CameraUpdate newLatLngZoom(LatLng target, float zoom)
  {
    return new CameraUpdate(target, zoom, null, 0);
  }

  /** @return a move that fits the bounds, with that padding in pixels */
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding)
  {
    return new CameraUpdate(null, Float.NaN, bounds, padding);
  }
}
