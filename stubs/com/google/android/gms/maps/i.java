/*
 * Stand-in for Google Play services' map UI settings (not served): keeps which controls are on.
 */
package com.google.android.gms.maps;

public class i
{
  private boolean _rotateGestures = true;
  private boolean _zoomControls;
  private boolean _compass;
  private boolean _myLocationButton;

  public void a(boolean enabled)
  {
    _rotateGestures = enabled;
  }

  public void b(boolean enabled)
  {
    _zoomControls = enabled;
  }

  public void c(boolean enabled)
  {
    _compass = enabled;
  }

  public void e(boolean enabled)
  {
    _myLocationButton = enabled;
  }
}
