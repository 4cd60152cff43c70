/*
 * Writes analytics events to the debug log, tagged with the analytics host current at each call.
 * The static helpers label screen resume and pause events with the activity's simple class name.
 */
package com.melnofen.android.mosaic_shared.analytics;

import android.app.Activity;
import android.content.Context;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;

/**
 * Stand-in for the analytics tracker: the analytics service is outside, not rebuilt here, so each
 * event is written to the log with the analytics host.
 */
public class MosaicAnalyticsUtil
{
  private MosaicAnalyticsUtil()
  {
  }

  public static MosaicAnalyticsUtil get(Context context)
  {
    // The tracker holds no state, so a fresh instance per call is enough.
    return new MosaicAnalyticsUtil();
  }

  public void trackEvent(String category, String action, String label)
  {
    // For example: Analytics [host] Screen / Resume / MapsMapActivity.
    Logger.debug("Analytics [" + MosaicHttpHosts.getAnalyticsHost() + "] " + category + " / " + action + " / " + label);
  }

  public static void doResumeAnalyticsEvent(Activity activity)
  {
    get(activity).trackEvent("Screen", "Resume", activity.getClass().getSimpleName());
  }

  public static void doPauseAnalyticsEvent(Activity activity)
  {
    get(activity).trackEvent("Screen", "Pause", activity.getClass().getSimpleName());
  }
}
