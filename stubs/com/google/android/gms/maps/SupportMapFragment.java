/*
 * Stand-in for Google Play services' map fragment, which is not served: the map renderer is not
 * rebuilt. Its view is a plain ground colour; its map keeps the markers and the camera, and
 * like the real fragment it keeps the camera across recreation and has no map while Google Play
 * services are missing.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class SupportMapFragment extends Fragment
{
  private static final String CAMERA = "map_camera";

  private GoogleMap _map;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = new View(getActivity());
    view.setBackgroundColor(0xFFE8E4D8);
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    if (savedInstanceState != null && savedInstanceState.containsKey(CAMERA))
    {
      double[] saved = savedInstanceState.getDoubleArray(CAMERA);
      camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2]);
    }
    _map = new GoogleMap(view, camera);
    return view;
  }

  /** @return the map, or null before the fragment's view exists or while Play services are missing */
  public GoogleMap getMap()
  {
    return GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) == 0 ? _map : null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if (_map != null)
    {
      CameraPosition camera = _map.getCameraPosition();
      outState.putDoubleArray(CAMERA, new double[] {camera.target.latitude, camera.target.longitude, camera.zoom});
    }
  }
}
