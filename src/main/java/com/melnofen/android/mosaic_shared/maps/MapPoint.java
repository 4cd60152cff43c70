/*
 * Holds one point of the map feed, read once from its JSON object and never changed.
 */
package com.melnofen.android.mosaic_shared.maps;

import org.json.JSONObject;

/**
 * A point of the campus map: a building, or a place (TYPE_PLACE) that is open or closed.
 */
public class MapPoint
{
  private final String _name;
  private final String _type;
  private final double _lat;
  private final double _lon;
  private final boolean _open;

  public MapPoint(JSONObject json)
  {
    _name = json.optString("name");
    _type = json.optString("type");
    // A missing or non-numeric coordinate reads as NaN; a missing name or type reads as an empty
    // string, and a missing open flag as false.
    _lat = json.optDouble("lat");
    _lon = json.optDouble("lon");
    _open = json.optBoolean("open");
  }

  public String getName()
  {
    return _name;
  }

  public String getType()
  {
    return _type;
  }

  public double getLat()
  {
    return _lat;
  }

  public double getLon()
  {
    return _lon;
  }

  public boolean getOpen()
  {
    return _open;
  }
}
