/*
 * Stand-in for Google Play services' LatLngBounds (not served): c south-west, b north-east.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds
{
  public final LatLng c;
  public final LatLng b;

  public LatLngBounds(LatLng southwest, LatLng northeast)
  {
    c = southwest;
    b = northeast;
  }

  public static Builder builder()
  {
    return new Builder();
  }

  @Override
  public String toString()
  {
    return "LatLngBounds{southwest=" + c + ", northeast=" + b + "}";
  }

  /** Grows to include each point. */
  public static final class Builder
  {
    private double _south = Double.POSITIVE_INFINITY;
    private double _west = Double.POSITIVE_INFINITY;
    private double _north = Double.NEGATIVE_INFINITY;
    private double _east = Double.NEGATIVE_INFINITY;

    public Builder include(LatLng point)
    {
      _south = Math.min(_south, point.b);
      _north = Math.max(_north, point.b);
      _west = Math.min(_west, point.c);
      _east = Math.max(_east, point.c);
      return this;
    }

    public LatLngBounds build()
    {
      return new LatLngBounds(new LatLng(_south, _west), new LatLng(_north, _east));
    }
  }
}
