/*
 * Shows the map module's screen. On first creation it adds the map fragment, centred and zoomed
 * from the current module's configuration; on every creation it queues a request for the current
 * campus's map points. The activity listens on the requestor's bus only while resumed. When the
 * points arrive it stores them and tells the fragment, found by its tag, to populate the map; when
 * the request fails it logs and shows a toast.
 */
package com.melnofen.android.maps.activity;

import android.net.Uri;
import android.os.Bundle;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.g.DataRequest;
import com.melnofen.android.core.j.ToastUtil;
import com.melnofen.android.maps.R;
import com.melnofen.android.maps.fragment.MapsGoogleMapFragment;
import com.melnofen.android.maps.response.MapsMapPointsResponse;
import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.data.Module;
import com.melnofen.android.mosaic_shared.maps.MapPoint;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;
import com.melnofen.android.mosaic_shared.util.TCR;
import com.squareup.otto.Subscribe;

import java.util.Vector;

/**
 * The maps module's screen: the campus map, centred and zoomed as the module is configured, with
 * the campus's points from the feed.
 */
public class MapsMapActivity extends MosaicFragmentActivity implements MapsMapActivityInterface
{
  /**
   * Tag under which the map fragment is added, and by which onMapPoints finds it again.
   */
  private static final String MAP_FRAGMENT = "map";

  /**
   * Null until the first points response is delivered.
   */
  private Vector<MapPoint> _mapPoints;

  @Override
  public int getLayout()
  {
    return R.layout.maps_screen;
  }

  @Override
  public void safeOnCreate(Bundle savedInstanceState)
  {
    super.safeOnCreate(savedInstanceState);
    AppDescriptor descriptor = AppDescriptor.getAppDescriptor(this);
    // After a recreation the fragment manager restores the fragment it already holds, so a new one
    // is added only on first creation; the points request below still runs each time.
    if (savedInstanceState == null)
    {
      Module module = descriptor.getCurrentModule();
      Bundle args = new Bundle();
      // A missing configuration key gives null and the cast then throws, which the base onCreate
      // catches and logs, leaving the screen without a map fragment or a points request.
      args.putDouble(MapsGoogleMapFragment.DEFAULT_LAT, ((Number) module.getModuleConfiguration(MapsGoogleMapFragment.DEFAULT_LAT)).doubleValue());
      args.putDouble(MapsGoogleMapFragment.DEFAULT_LNG, ((Number) module.getModuleConfiguration(MapsGoogleMapFragment.DEFAULT_LNG)).doubleValue());
      args.putFloat(MapsGoogleMapFragment.DEFAULT_ZOOM, ((Number) module.getModuleConfiguration(MapsGoogleMapFragment.DEFAULT_ZOOM)).floatValue());
      MapsGoogleMapFragment fragment = new MapsGoogleMapFragment();
      fragment.setArguments(args);
      getSupportFragmentManager().beginTransaction().add(R.id.maps_fragment_container, fragment, MAP_FRAGMENT).commit();
    }
    // For campus ID c the URL is the feed host followed by /mappoints?campus=c, with the ID
    // query-encoded.
    String url = Uri.parse(MosaicHttpHosts.getFeedHost() + "/mappoints").buildUpon()
        .appendQueryParameter("campus", descriptor.getCurrentCampus().getCampusID()).build().toString();
    MosaicDataRequestor.getInstance().enqueueRequest(new DataRequest(url, MapsMapPointsResponse.class));
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    MosaicDataRequestor.getInstance().getBus().register(this);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    MosaicDataRequestor.getInstance().getBus().unregister(this);
  }

  @Override
  public Vector<MapPoint> getMapPoints()
  {
    return _mapPoints;
  }

  @Subscribe
  public void onMapPoints(MapsMapPointsResponse response)
  {
    // Stored first so getMapPoints already returns the new points while populateMap runs.
    _mapPoints = response.getMapPoints();
    ((MapsGoogleMapFragment) getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT)).populateMap();
  }

  @Subscribe
  public void onMapPointsError(MapsMapPointsResponse.Error error)
  {
    Logger.error("Map points failed to load: " + error.getThrowable());
    ToastUtil.show(this, TCR.getString("data_load_error", R.string.data_load_error));
  }
}
