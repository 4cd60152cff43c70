/*
 * Every test class extends this base, so the @Before reset runs ahead of each test. The static
 * helpers start screens, wait for background loads and read the captured log.
 */
package com.melnofen.android.central.waseda_jp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: fresh prefs and feed cache for each test, and helpers to run screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
  @Before
  public void freshPrefs()
  {
    // The prefs are held in a static field, which outlives a single test in the same JVM; clearing
    // it keeps a campus set by one test from reaching the next.
    Waseda_jpApplication._mosaicAndroidPrefs = null;
    MosaicDataRequestor.getInstance().clearCache();
    ShadowLog.clear();
  }

  protected static MosaicAndroidPrefs prefs()
  {
    return ((Waseda_jpApplication) RuntimeEnvironment.getApplication()).getAndroidPrefs();
  }

  protected static <T extends Activity> T start(Class<T> screen, Intent intent)
  {
    // setClass rewrites the caller's intent to target the screen. setup() then drives the activity
    // through create, start and resume, so the returned activity is already showing.
    return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
  }

  /** Lets background work finish and runs what it posted to the main thread. */
  protected static void settle() throws InterruptedException
  {
    // Thirty rounds of 50 ms give background threads about 1.5 seconds; anything they post after
    // that is not run before the test continues.
    for (int i = 0; i < 30; i++)
    {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  protected static String log()
  {
    StringBuilder text = new StringBuilder();
    for (ShadowLog.LogItem item : ShadowLog.getLogs())
    {
      // The log holds one message per line, so tests can search all of it with contains.
      text.append(item.msg).append('\n');
    }
    return text.toString();
  }
}
