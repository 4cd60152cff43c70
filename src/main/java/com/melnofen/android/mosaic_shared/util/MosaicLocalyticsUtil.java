/*
 * Writes tagged events and their attributes to the debug log.
 */
package com.melnofen.android.mosaic_shared.util;

import android.content.Context;

import com.melnofen.android.core.f.Logger;

import java.util.Map;

/**
 * Stand-in for Localytics tagging: Localytics is an outside service, not rebuilt here, so each
 * event and its attributes are written to the log.
 */
public final class MosaicLocalyticsUtil
{
  private MosaicLocalyticsUtil()
  {
  }

  public static void tagEvent(Context context, String event)
  {
    // Null attributes leave the log line at just the event name.
    tagEvent(context, event, null);
  }

  public static void tagEvent(Context context, String event, Map<String, String> attributes)
  {
    Logger.debug("Localytics event: " + event + (attributes == null ? "" : " " + attributes));
  }
}
