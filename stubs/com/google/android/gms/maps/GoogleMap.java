/*
 * Stand-in for Google Play services' map (not served; nothing is drawn): keeps the markers and the
 * camera, and tells the camera-change listener on the main thread after each camera move.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap
{
  /** Called once the map has loaded. */
  public interface OnMapLoadedCallback
  {
    void onMapLoaded();
  }

  /** Called after each camera move. */
  public interface OnCameraChangeListener
  {
    void onCameraChange(CameraPosition position);
  }

  private final View _view;
  private final UiSettings _uiSettings = new UiSettings();
  private final List<MarkerOptions> _markers = new ArrayList<MarkerOptions>();
  private final Handler _mainHandler = new Handler(Looper.getMainLooper());
  private CameraPosition _camera;
  private OnCameraChangeListener _cameraChangeListener;
  private boolean _myLocationEnabled;

  GoogleMap(View view, CameraPosition camera)
  {
    _view = view;
    _camera = camera;
  }

  /** Shows the user's location or not. */
  public void setMyLocationEnabled(boolean enabled)
  {
    // Only stored, with no permission check; the library throws SecurityException when location
    // permission is missing.
    _myLocationEnabled = enabled;
  }

  /** @return the UI settings */
  public UiSettings getUiSettings()
  {
    return _uiSettings;
  }

  public void setOnCameraChangeListener(OnCameraChangeListener listener)
  {
    _cameraChangeListener = listener;
  }

  public void setOnMapLoadedCallback(final OnMapLoadedCallback callback)
  {
    _mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        callback.onMapLoaded();
      }
    });
  }

  /** Moves the camera. */
  public void moveCamera(CameraUpdate update)
  {
    _camera = update.apply(_camera, _view.getWidth(), _view.getHeight());
    final CameraPosition moved = _camera;
    _mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (_cameraChangeListener != null)
        {
          _cameraChangeListener.onCameraChange(moved);
        }
      }
    });
  }

  /** Animates the camera; nothing is drawn, so it moves straight to where the animation ends. */
  public void animateCamera(CameraUpdate update, int durationMs, Object cancelableCallback)
  {
    moveCamera(update);
  }

  /** @return the camera */
  public CameraPosition getCameraPosition()
  {
    return _camera;
  }

  /** Removes the markers. */
  public void clear()
  {
    _markers.clear();
  }

  /** Adds a marker. */
  public MarkerOptions addMarker(MarkerOptions marker)
  {
    // Keeps the options object and returns it, where the library returns a new Marker.
    _markers.add(marker);
    return marker;
  }

  public List<MarkerOptions> getMarkers()
  {
    return _markers;
  }
}
