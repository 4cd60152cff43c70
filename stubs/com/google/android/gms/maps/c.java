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

public class c
{
  /** Called once the map has loaded. */
  public interface a
  {
    void onMapLoaded();
  }

  /** Called after each camera move. */
  public interface b
  {
    void onCameraChange(CameraPosition position);
  }

  private final View _view;
  private final i _uiSettings = new i();
  private final List<MarkerOptions> _markers = new ArrayList<MarkerOptions>();
  private final Handler _mainHandler = new Handler(Looper.getMainLooper());
  private CameraPosition _camera;
  private b _cameraChangeListener;
  private boolean _myLocationEnabled;

  c(View view, CameraPosition camera)
  {
    _view = view;
    _camera = camera;
  }

  /** Shows the user's location or not. */
  public void a(boolean enabled)
  {
    _myLocationEnabled = enabled;
  }

  /** @return the UI settings */
  public i d()
  {
    return _uiSettings;
  }

  public void a(b listener)
  {
    _cameraChangeListener = listener;
  }

  public void a(final a callback)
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
  public void a(a_2 update)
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
  public void a(a_2 update, int durationMs, Object cancelableCallback)
  {
    a(update);
  }

  /** @return the camera */
  public CameraPosition b()
  {
    return _camera;
  }

  /** Removes the markers. */
  public void c()
  {
    _markers.clear();
  }

  /** Adds a marker. */
  public MarkerOptions a(MarkerOptions marker)
  {
    _markers.add(marker);
    return marker;
  }

  public List<MarkerOptions> getMarkers()
  {
    return _markers;
  }
}
