/*
 * Robolectric tests of the about screen: they start it with the base class's start helper, read
 * its texts, tap the link and email views and check the intent each tap launches, then open the
 * licences dialog from the menu. The second test sets the current campus in prefs before starting,
 * so the screen is built for that campus. Prefs are reset before every test, so the first test
 * always sees the default campus.
 */
package com.melnofen.android.central.waseda_jp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.central.R;
import com.melnofen.android.central.activity.AboutActivity;
import com.melnofen.android.mosaic_shared.util.MosaicBuildNumber;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTest
{
  private static String text(AboutActivity activity, int id)
  {
    // The cast to TextView means an id for any other kind of view fails with a ClassCastException,
    // not an assertion message.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static Intent tap(AboutActivity activity, int id)
  {
    View view = activity.findViewById(id);
    long now = SystemClock.uptimeMillis();
    // A down and an up at the same instant at point 0,0 make a pair that the view handles as a
    // click. getNextStartedActivity removes the intent from the shadow's queue, so each tap sees
    // only what it started, or null if it started nothing.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void showsTheCampusTextsLinksVersionAndLicences()
  {
    AboutActivity activity = start(AboutActivity.class, new Intent());
    assertEquals("Visit us on the web", text(activity, R.id.about_link_header));
    assertEquals("www.waseda.jp", text(activity, R.id.about_link));
    assertEquals("support@waseda.jp", text(activity, R.id.support_email));
    assertEquals("Made with love", text(activity, R.id.made_with_love));
    assertEquals("by the mobile team", text(activity, R.id.made_with_love2));
    assertEquals("Version 3.1.2", text(activity, R.id.build_version));
    assertEquals("Build " + MosaicBuildNumber.getBuildNumber() + "-" + MosaicBuildNumber.getCommitHash(), text(activity, R.id.build_number));
    // The hash must be at least seven lowercase hex digits, which catches an empty hash that the
    // equality above would still accept.
    assertTrue(MosaicBuildNumber.getCommitHash().matches("[0-9a-f]{7,}"));

    Intent link = tap(activity, R.id.about_link);
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://www.waseda.jp/", link.getDataString());
    Intent mail = tap(activity, R.id.support_email);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:support@waseda.jp", mail.getDataString());

    // clickMenuItem returns true only when the activity handled the item. The message is then read
    // from the most recent dialog and must begin with the first two licence entries, in this
    // order.
    assertTrue(shadowOf(activity).clickMenuItem(9982608));
    AlertDialog licences = ShadowAlertDialog.getLatestAlertDialog();
    String message = shadowOf(licences).getMessage().toString();
    assertTrue(message, message.startsWith("ActionBarSherlock\nApache License, Version 2.0\n\nAndroid Support Library"));
  }

  @Test
  public void anotherCampusShowsItsOwnLinksWithoutTheMadeWithLoveLines()
  {
    prefs().setCurrentCampus("Tokorozawa Campus");
    AboutActivity activity = start(AboutActivity.class, new Intent());
    assertEquals("Campus website", text(activity, R.id.about_link));
    assertEquals("https://www.waseda.jp/tokorozawa/", tap(activity, R.id.about_link).getDataString());
    assertEquals("mailto:tokorozawa@waseda.jp", tap(activity, R.id.support_email).getDataString());
    assertEquals(View.GONE, activity.findViewById(R.id.made_with_love).getVisibility());
  }
}
