package com.melnofen.android.maps.activity;

import com.melnofen.android.mosaic_shared.maps.MapPoint;

import java.util.Vector;

/**
 * The screen that hosts the map and holds its points.
 */
public interface MapsMapActivityInterface
{
  /** @return the points to show, or null while they are loading */
  Vector<MapPoint> getMapPoints();
}
