/*
 * Stand-in for Google Play services' camera update (not served): a new target and zoom, or bounds
 * to fit with a padding, in Web Mercator with 256-pixel tiles as the real map uses.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate
{
  private static final float MAX_ZOOM = 21f;

  private final LatLng _target;
  private final float _zoom;
  private final LatLngBounds _bounds;
  private final int _padding;

  CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding)
  {
    _target = target;
    _zoom = zoom;
    _bounds = bounds;
    _padding = padding;
  }

  /** @return the camera after this update, on a map view of that size (the screen's when not laid out) */
  CameraPosition apply(CameraPosition camera, int width, int height)
  {
    if (_bounds == null)
    {
      return new CameraPosition(_target, Float.isNaN(_zoom) ? camera.zoom : _zoom);
    }
    double lngFraction = (_bounds.northeast.longitude - _bounds.southwest.longitude) / 360;
    double latFraction = (mercatorY(_bounds.northeast.latitude) - mercatorY(_bounds.southwest.latitude)) / (2 * Math.PI);
    // When the view is not laid out, this stub assumes 480 by 800 pixels, where the library throws
    // IllegalStateException for a bounds update before layout.
    double zoom = Math.min(zoomToFit(width > 0 ? width : 480, lngFraction), zoomToFit(height > 0 ? height : 800, latFraction));
    LatLng center = new LatLng((_bounds.northeast.latitude + _bounds.southwest.latitude) / 2, (_bounds.northeast.longitude + _bounds.southwest.longitude) / 2);
    return new CameraPosition(center, (float) Math.min(zoom, MAX_ZOOM));
  }

  private double zoomToFit(int pixels, double worldFraction)
  {
    return worldFraction <= 0 ? MAX_ZOOM : Math.log((pixels - 2.0 * _padding) / 256 / worldFraction) / Math.log(2);
  }

  private static double mercatorY(double latitude)
  {
    return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
  }
}
