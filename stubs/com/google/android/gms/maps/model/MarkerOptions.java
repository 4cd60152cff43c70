/*
 * Stand-in for Google Play services' MarkerOptions (not served): position, icon and title.
 */
package com.google.android.gms.maps.model;

/**
 * Unlike the Play services MarkerOptions, this stub is not Parcelable.
 */
public final class MarkerOptions
{
  private LatLng _position;
  private BitmapDescriptor _icon;
  private String _title;

  public MarkerOptions position(LatLng position)
  {
    _position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon)
  {
    _icon = icon;
    return this;
  }

  public MarkerOptions title(String title)
  {
    _title = title;
    return this;
  }

  public LatLng getPosition()
  {
    return _position;
  }

  public BitmapDescriptor getIcon()
  {
    return _icon;
  }

  public String getTitle()
  {
    return _title;
  }
}
