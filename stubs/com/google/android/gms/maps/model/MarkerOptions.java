/*
 * Stand-in for Google Play services' MarkerOptions (not served): position, icon and title.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions
{
  private LatLng _position;
  private a _icon;
  private String _title;

  public MarkerOptions a(LatLng position)
  {
    _position = position;
    return this;
  }

  public MarkerOptions a(a icon)
  {
    _icon = icon;
    return this;
  }

  public MarkerOptions a(String title)
  {
    _title = title;
    return this;
  }

  public LatLng getPosition()
  {
    return _position;
  }

  public a getIcon()
  {
    return _icon;
  }

  public String getTitle()
  {
    return _title;
  }
}
