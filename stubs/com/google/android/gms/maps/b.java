/*
 * Stand-in for Google Play services' camera update factory (not served).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class b
{
  private b()
  {
  }

  /** @return a move to the target at the current zoom */
  public static a_2 a(LatLng target)
  {
    return new a_2(target, Float.NaN, null, 0);
  }

  public static a_2 a(LatLng target, float zoom)
  {
    return new a_2(target, zoom, null, 0);
  }

  /** @return a move that fits the bounds, with that padding in pixels */
  public static a_2 a(LatLngBounds bounds, int padding)
  {
    return new a_2(null, Float.NaN, bounds, padding);
  }
}
