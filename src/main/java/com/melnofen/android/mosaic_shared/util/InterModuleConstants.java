/*
 * Opens the events detail screen from other modules. The screen class is looked up by its name at
 * run time, and the EVENT_* keys name the intent extras that carry the event to it.
 */
package com.melnofen.android.mosaic_shared.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.core.j.ClassUtil;

/**
 * Starts screens of one module from another.
 */
public final class InterModuleConstants
{
  public static final String EVENTS_DETAIL_ACTIVITY = "com.melnofen.android.events.activity.EventsDetailActivity";
  public static final String EVENT_COLOR = "EVENT_COLOR";
  public static final String EVENT_ID = "EVENT_ID";
  public static final String EVENT_TITLE = "EVENT_TITLE";
  public static final String EVENT_LOCATION = "EVENT_LOCATION";
  public static final String EVENT_START = "EVENT_START";
  public static final String EVENT_END = "EVENT_END";
  public static final String EVENT_ALL_DAY = "EVENT_ALL_DAY";
  public static final String EVENT_DATE_TEXT = "EVENT_DATE_TEXT";
  public static final String EVENT_SOURCE = "EVENT_SOURCE";

  private InterModuleConstants()
  {
  }

  /** Opens the events detail screen for the event; extras carries the caller's extras on. */
  public static void kickToEventsDetailActivity(Activity activity, int color, String id, String title, String location,
      long startMillis, long endMillis, String allDay, String dateText, int source, Bundle extras)
  {
    // Looking the class up by name means this code has no compile-time reference to the events
    // module.
    Intent intent = new Intent(activity, ClassUtil.forName(EVENTS_DETAIL_ACTIVITY));
    if (extras != null)
    {
      intent.putExtras(extras);
    }
    // Added after the caller's extras, so an EVENT_* key in extras is overwritten by the argument;
    // an EVENT_TITLE in extras, for example, gives way to title.
    intent.putExtra(EVENT_COLOR, color).putExtra(EVENT_ID, id).putExtra(EVENT_TITLE, title)
        .putExtra(EVENT_LOCATION, location).putExtra(EVENT_START, startMillis).putExtra(EVENT_END, endMillis)
        .putExtra(EVENT_ALL_DAY, allDay).putExtra(EVENT_DATE_TEXT, dateText).putExtra(EVENT_SOURCE, source);
    activity.startActivity(intent);
  }
}
