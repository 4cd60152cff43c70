/*
 * Wraps a Google map that shows points of interest supplied by the hosting activity. Default
 * center and zoom come from the arguments or saved state. A camera listener keeps the current zoom
 * and center up to date as the user moves the map. initializeMap runs once the activity exists: it
 * checks Google Play Services, sets up the controls and installs that listener. populateMap runs
 * on each resume: it redraws the markers and moves the camera to one point, to the bounds of
 * several points, to the last position, or to the defaults.
 */
package com.melnofen.android.maps.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;

import com.melnofen.android.core.e.LocalyticsSession;
import com.melnofen.android.core.f.Logger;
import com.melnofen.android.maps.R;
import com.melnofen.android.maps.activity.MapsMapActivityInterface;
import com.melnofen.android.mosaic_shared.analytics.MosaicAnalyticsUtil;
import com.melnofen.android.mosaic_shared.maps.MapPoint;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Vector;

/**
 * This is the main fragment containing a Google map
 * 
 */
public class MapsGoogleMapFragment extends SupportMapFragment
{

    /**
     * The default position and zoom are static, so every instance of this fragment reads and
     * overwrites the same values.
     */
    private static double _defaultLat;
    private static double _defaultLng;
    static float _defaultZoom;
    /**
     * Last camera center, set by the camera listener and restored from saved state.
     */
    Location _lastLocation;
    /**
     * Kept in a field so the temporary bounds listener in populateMap can put it back.
     */
    GoogleMap.OnCameraChangeListener _defaultCameraChangeListener;

    public static final String DEFAULT_LAT = "DEFAULT_LAT";
    public static final String DEFAULT_LNG = "DEFAULT_LNG";
    public static final String DEFAULT_ZOOM = "DEFAULT_ZOOM";
    public static final String LAST_LOCATION = "LAST_LOCATION";
    public static final String MAP_STATE = "MAP_STATE";

    /**
     * Request code passed to the Google Play Services error dialog.
     */
    protected static final int RESULT_GOOGLE_PLAY_SERVICES = 4423;
    protected static final int ANIMATION_SPEED_IN_MS = 700;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      Bundle args = getArguments();
      if (args != null)
      {
        _defaultLat = args.getDouble(DEFAULT_LAT);
        _defaultLng = args.getDouble(DEFAULT_LNG);
        _defaultZoom = args.getFloat(DEFAULT_ZOOM);
      }
      // Saved state is read after the arguments, so after recreation the saved values replace the
      // argument values.
      if (savedInstanceState != null)
      {
        _defaultLat = savedInstanceState.getDouble(DEFAULT_LAT);
        _defaultLng = savedInstanceState.getDouble(DEFAULT_LNG);
        _defaultZoom = savedInstanceState.getFloat(DEFAULT_ZOOM);

        _lastLocation = savedInstanceState.getParcelable(LAST_LOCATION);
      }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Map setup waits for the activity, because the Play Services check and the dialog both
        // need it.
        initializeMap();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The map is rebuilt on every resume, so points that changed in the activity appear when
        // the fragment returns.
        populateMap();
        LocalyticsSession.open(getActivity());
        MosaicAnalyticsUtil.doResumeAnalyticsEvent(getActivity());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LocalyticsSession.close(getActivity());
        MosaicAnalyticsUtil.doPauseAnalyticsEvent(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putDouble(DEFAULT_LAT, _defaultLat);
        outState.putDouble(DEFAULT_LNG, _defaultLng);
        outState.putFloat(DEFAULT_ZOOM, _defaultZoom);

        // Nothing is stored when no camera change has happened yet. onCreate then reads null for
        // this key.
        if(_lastLocation != null)
        {
          outState.putParcelable(LAST_LOCATION, _lastLocation);
        }
    }

    private void initializeMap()
    {
        // Initializing the google map; 0 means Google Play Services is available
        int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        // Any non-zero status makes Play Services show its own error dialog, and the map is left
        // without setup.
        if (available != 0)
        {
            // Cancelling the dialog does nothing besides closing it.
            final Dialog dialog = GooglePlayServicesUtil.getErrorDialog(available, getActivity(), RESULT_GOOGLE_PLAY_SERVICES, new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                }
            });

            dialog.show();
        } else
        {
            // Existing markers are removed before the controls and listener are set up.
            clearMarkers();
            getMap().setMyLocationEnabled(true);
            
            // Setting the map controls
            UiSettings ctrls = getMap().getUiSettings();
            ctrls.setZoomControlsEnabled(true);
            ctrls.setCompassEnabled(true);
            ctrls.setMyLocationButtonEnabled(true);
            // Rotation gestures are turned off, while zoom controls, compass and the my-location
            // button are turned on.
            ctrls.setRotateGesturesEnabled(false);

            // Update default zoom on map's change callback
            _defaultCameraChangeListener = new GoogleMap.OnCameraChangeListener()
            {
              @Override
              public void onCameraChange(CameraPosition position)
              {
                // Each camera move also stores the new center in _lastLocation, which
                // onSaveInstanceState saves and populateMap can return to.
                _defaultZoom = position.zoom;
                
                LatLng l = position.target;
                _lastLocation = new Location("");
                _lastLocation.setLatitude(l.latitude);
                _lastLocation.setLongitude(l.longitude);
                Logger.debug("Setting a new default zoom for the google map = " + _defaultZoom);
              }
            };
            getMap().setOnCameraChangeListener(_defaultCameraChangeListener);

            // When a saved position exists, the map animates back to it at the current zoom.
            if (_lastLocation != null)
            {
                animateToLatLng(new LatLng(_lastLocation.getLatitude(), _lastLocation.getLongitude()));
            }
        }
    }

    /**
     * animate to specified latlng at the default zoom level
     * 
     * @param latLng
     *        - destination lat long
     */
    public void animateToLatLng(LatLng latLng)
    {
        // Does nothing when the map is not ready or no target is given. The zoom level is left
        // unchanged.
        if (getMap() != null && latLng != null)
        {
            getMap().animateCamera(CameraUpdateFactory.newLatLng(latLng), ANIMATION_SPEED_IN_MS, null);
            Logger.debug("Google Map animating to LatLng: " + latLng.toString());
        }
    }

    /**
     * animate to specified latlng at the zoom level provided
     * 
     * @param latLng
     *        - destination lat long
     * @param zoom
     *        - zoom level
     */
    public void animateToLatLng(LatLng latLng, float zoom)
    {
        if (getMap() != null && latLng != null)
        {
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), ANIMATION_SPEED_IN_MS, null);
            Logger.debug("Google Map animating to LatLng: " + latLng.toString());
        }
    }

    /**
     * animate to specified bounds with the given padding
     * 
     * @param latLngBounds
     *        - bounds we want to animate to
     * @param padding
     *        - padding around bounds in pixels
     */
    public void animateToLatLngBounds(LatLngBounds latLngBounds, int padding)
    {
        if (getMap() != null && latLngBounds != null)
        {
            getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding), ANIMATION_SPEED_IN_MS, null);
            Logger.debug("Google Map animating to map bounds: " + latLngBounds.toString());
        }
    }

    /**
     * Populate the map with points of interest
     */
    public void populateMap()
    {
        // The activity is cast to MapsMapActivityInterface. A null activity, for example when the
        // fragment is detached, skips everything.
        MapsMapActivityInterface mapInterface = (MapsMapActivityInterface) getActivity();

        if (mapInterface != null)
        {
            Vector<MapPoint> mapPoints = mapInterface.getMapPoints();
            // Markers are cleared on every call, so points are never drawn twice.
            clearMarkers();

            if (mapPoints != null && mapPoints.size() != 0)
            {
              // Handle POIs
              if (getMap() != null && mapPoints != null && mapPoints.size() > 0)
              {
                  for (MapPoint point : mapPoints)
                  {
                      // Points of other types get the building pin. Points of type TYPE_PLACE get
                      // an open or closed pin depending on getOpen().
                      int drawablePoi = R.drawable.pin_building;
                      String pointType = point.getType();
                      if (pointType.compareTo("TYPE_PLACE") == 0)
                      {
                          drawablePoi = point.getOpen() ? R.drawable.pin_openplace : R.drawable.pin_closedplace;
                      }

                      getMap().addMarker(new MarkerOptions().position(new LatLng(point.getLat(), point.getLon()))
                              .icon(BitmapDescriptorFactory.fromResource(drawablePoi))
                              .title(point.getName()));
                      Logger.verbose("Adding point for lat <" + point.getLat()
                              + "> lon <" + point.getLon() + "> name <" + point.getName() + ">");
                  }
              }

              // Animate camera
              GoogleMap.OnMapLoadedCallback onMapLoadedCallback = new GoogleMap.OnMapLoadedCallback()
              {
                  // The map-loaded callback that is registered does nothing.
                  @Override
                  public void onMapLoaded()
                  {

                  }
              };

              if (getMap() != null)
                  getMap().setOnMapLoadedCallback(onMapLoadedCallback);

              // A single point is centered at the default zoom.
              if (mapPoints.size() == 1) // point of interest or one result
              {
                  MapPoint mapPoint = mapPoints.get(0);
                  animateToLatLng(new LatLng(mapPoint.getLat(), mapPoint.getLon()), _defaultZoom);
              } else if (mapPoints.size() > 1) // multiple results
              {
                  if (getActivity() != null && getMap() != null)
                  {
                      GoogleMap.OnCameraChangeListener moveToBounds = new GoogleMap.OnCameraChangeListener()
                      {
                          @Override
                          public void onCameraChange(CameraPosition position)
                          {
                              // The default listener is put back first, so this bounds move
                              // happens only once. The animation below then fires the default
                              // listener, not this one.
                              getMap().setOnCameraChangeListener(_defaultCameraChangeListener);
                              LatLngBounds.Builder bounds = LatLngBounds.builder();
                              for (MapPoint point : mapPoints)
                                  bounds.include(new LatLng(point.getLat(), point.getLon()));
                              // Example: points at (35.70, 139.71) and (35.71, 139.72) give a box
                              // spanning both, with 50 px of padding on each side.
                              animateToLatLngBounds(bounds.build(), 50);
                          }
                      };
                      getMap().setOnCameraChangeListener(moveToBounds);

                      // nudge the camera just off the current map center
                      LatLng mapCenter = getMap().getCameraPosition().target;
                      // The tiny moveCamera triggers a camera-change event, and that event makes
                      // the listener above fit the map to all points.
                      getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mapCenter.latitude + 1e-6, mapCenter.longitude + 1e-6)));
                  }
              } else
              // no data
              {
                  // This branch is reached only when the point count is neither 1 nor above 1,
                  // inside a block that needs a non-zero count.
                  animateToLatLng(new LatLng(_defaultLat, _defaultLng), _defaultZoom);
                  Logger.error("MapsGoogleMapFragment::populateMap: We should never be in this state");
              }
            }
            else if (_lastLocation != null)
            {
              // With no points, the camera goes back to the last known center and keeps the
              // current zoom.
              animateToLatLng(new LatLng(_lastLocation.getLatitude(), _lastLocation.getLongitude()));
            }
            else
            {
              // With no points and no saved center, the camera uses the default position and zoom.
              animateToLatLng(new LatLng(_defaultLat, _defaultLng), _defaultZoom);
            }
        }
    }

    /**
     * clear markers from google map
     */
    public void clearMarkers()
    {
        // Clearing removes every marker and any other overlays on the map, and is skipped while
        // the map is null.
        if (getMap() != null)
            getMap().clear();
    }
}
