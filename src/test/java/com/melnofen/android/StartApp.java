/*
 * Drives the app under Robolectric as a smoke run. It points the feed host at a local feed server,
 * starts the launcher activity, and can tap a springboard cell and follow it to the screen it
 * starts. Between steps, settle gives background requests time to finish and their main-thread
 * posts time to run. The final screen is laid out at 480 by 800; its visible texts, map markers
 * and any open dialog are printed, and it is drawn to a PNG.
 */
package com.melnofen.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melnofen.android.central.R;
import com.melnofen.android.maps.activity.MapsMapActivity;
import com.melnofen.android.stubs.FeedServer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the Application from the manifest, then the manifest's launcher
 * activity, with the feed stand-in serving stubs/feed-data.json. Prints what the screen shows and
 * writes a screenshot to target/. Run it with mvn test -Dtest=StartApp; -Dtap=N taps the Nth
 * springboard cell first and shows the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
  @Test
  public void start() throws Exception
  {
    FeedServer feed = new FeedServer(new File("stubs/feed-data.json"), 0);
    // Set before any activity starts, and getFeedHost prefers this property over the
    // configuration, so every feed request goes to the local server.
    System.setProperty("mosaic.feedHost", feed.getHost());
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // setup drives the activity through create, start and resume, so its bus subscriptions are
    // active before settle.
    Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    settle();
    if (System.getProperty("tap") != null)
    {
      // Taps that springboard cell, accepts a startup dialog, and follows the started screen.
      int position = Integer.parseInt(System.getProperty("tap"));
      GridView grid = (GridView) activity.findViewById(R.id.springboard_grid);
      // Clearing the record first means a dialog found below was opened by this tap.
      ShadowAlertDialog.reset();
      // The cell view comes from the adapter, and the position doubles as the item ID.
      grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
      if (ShadowAlertDialog.getLatestAlertDialog() != null)
      {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
      }
      // The activity the tap asked to start; Robolectric records it instead of launching it, so it
      // is built by hand next.
      Intent next = shadowOf(activity).getNextStartedActivity();
      activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      settle();
    }
    System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
    View root = activity.getWindow().getDecorView();
    // Fixed EXACTLY specs make the printed layout match the 480 by 800 bitmap drawn below.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    print(root);
    if (activity instanceof MapsMapActivity)
    {
      // The map stand-in draws nothing: its markers and camera are printed instead.
      GoogleMap map = ((SupportMapFragment) ((MapsMapActivity) activity).getSupportFragmentManager()
          .findFragmentById(com.melnofen.android.maps.R.id.maps_fragment_container)).getMap();
      for (MarkerOptions marker : map.getMarkers())
      {
        System.out.println("  Marker: " + marker.getTitle() + " at " + marker.getPosition() + ", "
            + activity.getResources().getResourceEntryName(marker.getIcon().resourceId));
      }
      System.out.println("  Camera: " + map.getCameraPosition().target + " zoom " + map.getCameraPosition().zoom);
    }
    // A dialog that was dismissed, such as an accepted startup dialog, is not printed.
    if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing())
    {
      System.out.println("Dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Named after the screen, for example target/MapsMapActivity.png; the target directory must
    // already exist.
    File png = new File("target/" + activity.getClass().getSimpleName() + ".png");
    try (FileOutputStream out = new FileOutputStream(png))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
    feed.stop();
  }

  private static void settle() throws InterruptedException
  {
    // Twenty rounds of a 100 ms sleep and a main-looper idle give roughly two seconds; a response
    // arriving later is not delivered before the next step.
    for (int i = 0; i < 20; i++)
    {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static void print(View view)
  {
    // Buttons are TextViews too, so their labels print as well; hidden and empty views are
    // skipped.
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
    {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup)
    {
      // Depth-first, so texts print in view-tree order.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
      {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
