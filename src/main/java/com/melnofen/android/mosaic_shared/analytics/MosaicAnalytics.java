package com.melnofen.android.mosaic_shared.analytics;

import java.util.HashMap;

/**
 * The app's analytics events.
 */
public final class MosaicAnalytics
{
  /** The Localytics start tag of each module handle. */
  public static final Keys _moduleStartKeys = new Keys();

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
    tracker.trackEvent("Module", "Load", internalHandle);
  }

  /** Keys by module handle. */
  public static class Keys extends HashMap<String, String>
  {
    /** @return the value for the key, or null */
    public Object a(String key)
    {
      return get(key);
    }
  }
}
