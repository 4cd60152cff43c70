/*
 * Sends the list-to-detail analytics event with category "Events", action "Detail From ListView"
 * and the event title as the label.
 */
package com.melnofen.android.events.util;

import com.melnofen.android.mosaic_shared.analytics.MosaicAnalyticsUtil;

/**
 * The events module's analytics events.
 */
public final class EventsAnalytics
{
  private EventsAnalytics()
  {
  }

  public static void detailFromListView(MosaicAnalyticsUtil tracker, String eventTitle)
  {
    tracker.trackEvent("Events", "Detail From ListView", eventTitle);
  }
}
