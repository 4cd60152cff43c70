/*
 * Robolectric tests of the maps screen, with its points served from a local feed server. openMaps
 * settles after accepting the dialog and again after building MapsMapActivity from the started
 * intent, so that points and camera moves are applied. It returns the controller so a test can
 * recreate the screen. After every test, stopFeed stops the server, clears the property and sets
 * Play services availability back to 0.
 */
package com.melnofen.android.central.waseda_jp;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melnofen.android.central.activity.SpringboardActivity;
import com.melnofen.android.maps.R;
import com.melnofen.android.maps.activity.MapsMapActivity;
import com.melnofen.android.stubs.FeedServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapsTest extends AppTest
{
  /**
   * The three points span latitudes 35.700 to 35.710 and longitudes 139.700 to 139.720, and they
   * cover each pin kind: building, open place and closed place.
   */
  private static final String BUILDING = "{\"campus\": \"222\", \"name\": \"Auditorium\", \"type\": \"TYPE_BUILDING\", \"lat\": 35.700, \"lon\": 139.700}";
  private static final String OPEN = "{\"campus\": \"222\", \"name\": \"Library\", \"type\": \"TYPE_PLACE\", \"lat\": 35.710, \"lon\": 139.720, \"open\": true}";
  private static final String CLOSED = "{\"campus\": \"222\", \"name\": \"Garden\", \"type\": \"TYPE_PLACE\", \"lat\": 35.705, \"lon\": 139.710, \"open\": false}";

  private FeedServer _feed;

  @After
  public void stopFeed()
  {
    // There is no null check because every test here calls openMaps, which sets _feed.
    _feed.stop();
    System.clearProperty("mosaic.feedHost");
    GooglePlayServicesUtil.setAvailabilityForTest(0);
  }

  /** Serves the points, taps Maps on the springboard and accepts its startup dialog. */
  private ActivityController<MapsMapActivity> openMaps(String... points) throws Exception
  {
    File data = File.createTempFile("feed", ".json");
    data.deleteOnExit();
    Files.write(data.toPath(), ("{\"points\": [" + String.join(",", points) + "]}").getBytes("UTF-8"));
    _feed = new FeedServer(data, 0);
    System.setProperty("mosaic.feedHost", _feed.getHost());
    SpringboardActivity springboard = start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    GridView grid = (GridView) springboard.findViewById(com.melnofen.android.central.R.id.springboard_grid);
    grid.performItemClick(null, 0, 0);
    // This dialog was opened by the tap, and the map is started only once it is accepted.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle();
    Intent intent = shadowOf(springboard).getNextStartedActivity();
    ActivityController<MapsMapActivity> controller = Robolectric.buildActivity(MapsMapActivity.class, intent).setup();
    settle();
    return controller;
  }

  private static GoogleMap map(MapsMapActivity activity)
  {
    return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.maps_fragment_container)).getMap();
  }

  private static void assertCamera(double lat, double lng, float zoom, CameraPosition camera)
  {
    // Coordinates must match to within 1e-9 degrees and the zoom to within 1e-6.
    assertEquals(lat, camera.target.latitude, 1e-9);
    assertEquals(lng, camera.target.longitude, 1e-9);
    assertEquals(zoom, camera.zoom, 1e-6);
  }

  @Test
  public void eachPointGetsItsPinAndTheCameraFitsThemAll() throws Exception
  {
    MapsMapActivity activity = openMaps(BUILDING, OPEN, CLOSED).get();
    List<MarkerOptions> markers = map(activity).getMarkers();
    assertEquals(3, markers.size());
    assertEquals("Auditorium", markers.get(0).getTitle());
    assertEquals(R.drawable.pin_building, markers.get(0).getIcon().resourceId);
    assertEquals(R.drawable.pin_openplace, markers.get(1).getIcon().resourceId);
    assertEquals(R.drawable.pin_closedplace, markers.get(2).getIcon().resourceId);
    assertEquals(35.705, markers.get(2).getPosition().latitude, 1e-9);
    CameraPosition camera = map(activity).getCameraPosition();
    // The camera centres on the middle of the points' bounds: (35.700 + 35.710) / 2 = 35.705 and
    // (139.700 + 139.720) / 2 = 139.710. The zoom is only checked to lie strictly between 12 and
    // 16.
    assertEquals(35.705, camera.target.latitude, 1e-9);
    assertEquals(139.710, camera.target.longitude, 1e-9);
    assertTrue(String.valueOf(camera.zoom), camera.zoom > 12 && camera.zoom < 16);
  }

  @Test
  public void onePointIsShownAtTheDefaultZoomAndNoneAtTheDefaultCentre() throws Exception
  {
    assertCamera(35.710, 139.720, 16f, map(openMaps(OPEN).get()).getCameraPosition());
    // Calling stopFeed here stops the first server and clears the property before openMaps starts
    // a second server; the @After call then stops the second.
    stopFeed();
    // With no points, the camera falls back to 35.7090, 139.7198 at zoom 16.
    assertCamera(35.7090, 139.7198, 16f, map(openMaps().get()).getCameraPosition());
  }

  @Test
  public void recreatingTheScreenKeepsTheZoomAndCentre() throws Exception
  {
    ActivityController<MapsMapActivity> controller = openMaps();
    // No points are served, so only this move sets the camera; recreate must then restore this
    // centre and zoom 18.
    map(controller.get()).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(35.72, 139.73), 18f));
    settle();
    controller.recreate();
    settle();
    assertCamera(35.72, 139.73, 18f, map(controller.get()).getCameraPosition());
  }

  @Test
  public void missingPlayServicesShowTheirErrorDialog() throws Exception
  {
    // Availability is set before openMaps so the screen sees it when created. The dialog it raises
    // must be open and must mention Google Play services.
    GooglePlayServicesUtil.setAvailabilityForTest(2);
    openMaps(BUILDING, OPEN);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertTrue(shadowOf(dialog).getMessage().toString().contains("Google Play services"));
  }
}
