/*
 * Stand-in for Google Play services' map UI settings (not served): keeps which controls are on.
 */
package com.google.android.gms.maps;

public class UiSettings
{
  private boolean _rotateGestures = true;
  /**
   * These start false here; the library's start enabled.
   */
  private boolean _zoomControls;
  private boolean _compass;
  private boolean _myLocationButton;

  public void setRotateGesturesEnabled(boolean enabled)
  {
    _rotateGestures = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled)
  {
    _zoomControls = enabled;
  }

  public void setCompassEnabled(boolean enabled)
  {
    _compass = enabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled)
  {
    _myLocationButton = enabled;
  }
}
