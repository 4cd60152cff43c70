/*
 * Holds the map points parsed from a feed body. The requestor builds it through its String
 * constructor, or builds the nested Error instead when fetching or parsing fails.
 */
package com.melnofen.android.maps.response;

import com.melnofen.android.core.g.DataRequest;
import com.melnofen.android.mosaic_shared.maps.MapPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Vector;

/**
 * The feed's map points of a campus.
 */
public class MapsMapPointsResponse
{
  private final Vector<MapPoint> _mapPoints = new Vector<MapPoint>();

  public MapsMapPointsResponse(String body) throws JSONException
  {
    // A body that is not an object with a points array throws JSONException here, which the
    // requestor turns into an Error.
    JSONArray points = new JSONObject(body).getJSONArray("points");
    for (int i = 0; i < points.length(); i++)
    {
      _mapPoints.add(new MapPoint(points.getJSONObject(i)));
    }
  }

  public Vector<MapPoint> getMapPoints()
  {
    return _mapPoints;
  }

  /** A request for map points that failed. */
  public static class Error
  {
    private final Throwable _throwable;

    public Error(Throwable throwable, DataRequest request)
    {
      _throwable = throwable;
    }

    public Throwable getThrowable()
    {
      return _throwable;
    }
  }
}
