/*
 * Holds the shared bounds of the loaded range, which EventsCallBuilderUtil.resetToDefaultRange
 * sets, and builds an event's date line.
 */
package com.melnofen.android.events.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.melnofen.android.core.j.CalendarUtil;
import com.melnofen.android.events.R;
import com.melnofen.android.events.uiwrapper.EventsEventViewObject;
import com.melnofen.android.mosaic_shared.util.TCR;

import java.util.Calendar;
import java.util.Date;

/**
 * The range of days the list has loaded, and the date texts of events.
 */
public final class DateUtil
{
  /** First day loaded. */
  public static Calendar _startDateEarliest;
  /** Start of the day after the last one loaded. */
  public static Calendar _endDateLatest;

  private DateUtil()
  {
  }

  /** @return the event's long date with "all day" or its start and end times */
  public static String getDateToDisplayInEventsDetail(Context context, EventsEventViewObject event)
  {
    Date start = new Date(event.getStartDate().millis);
    String day = CalendarUtil.formatLongDate(context, start);
    if (event.isAllDay())
    {
      // An all-day event shows only its long date followed by a comma and the all-day text.
      return day + ", " + context.getString(TCR.getString("all_day", R.string.all_day));
    }
    // The time format follows the user's 12- or 24-hour setting. The format string receives the
    // day, the start time and the end time as its three arguments.
    java.text.DateFormat time = DateFormat.getTimeFormat(context);
    return context.getString(TCR.getString("events_detail_date_w_time_format", R.string.events_detail_date_w_time_format),
        day, time.format(start), time.format(new Date(event.getEndDate().millis)));
  }

  /** @return the start of the day of that time */
  static Calendar startOfDay(long millis)
  {
    Calendar day = Calendar.getInstance();
    day.setTimeInMillis(millis);
    // Fields are set in the default time zone, so 15:42 on a day becomes 00:00:00.000 of that same
    // day.
    day.set(Calendar.HOUR_OF_DAY, 0);
    day.set(Calendar.MINUTE, 0);
    day.set(Calendar.SECOND, 0);
    day.set(Calendar.MILLISECOND, 0);
    return day;
  }
}
