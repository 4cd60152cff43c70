/*
 * Holds the analytics event names for module start and sends the module-load event.
 */
package com.melnofen.android.mosaic_shared.analytics;

import java.util.HashMap;

/**
 * The app's analytics events.
 */
public final class MosaicAnalytics
{
  /** The Localytics start tag of each module handle. */
  public static final HashMap<String, String> _moduleStartKeys = new HashMap<String, String>();

  static
  {
    _moduleStartKeys.put("events", "Events Module Started");
    _moduleStartKeys.put("maps", "Maps Module Started");
  }

  private MosaicAnalytics()
  {
  }

  public static void moduleLoad(MosaicAnalyticsUtil tracker, String internalHandle)
  {
    // The module's handle becomes the event label, for example Module / Load / maps.
    tracker.trackEvent("Module", "Load", internalHandle);
  }
}
