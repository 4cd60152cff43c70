/*
 * Calendar arithmetic and locale-aware date formatting, used for the events list and detail texts.
 */
package com.melnofen.android.core.j;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public final class CalendarUtil
{
  private CalendarUtil()
  {
  }

  /** @return a copy of the calendar moved by that many days */
  public static Calendar addDays(Calendar calendar, int days)
  {
    // Cloning leaves the caller's calendar unchanged. Adding to DAY_OF_MONTH rolls into the next
    // month, so the 28th of a 30-day month plus 7 days becomes the 5th of the next month, at the
    // same time of day.
    Calendar moved = (Calendar) calendar.clone();
    moved.add(Calendar.DAY_OF_MONTH, days);
    return moved;
  }

  public static Date toDate(Calendar calendar)
  {
    return calendar.getTime();
  }

  /** @return the weekday's name */
  public static String formatWeekday(Context context, Date date)
  {
    // "EEEE" gives the full weekday name in the default locale.
    return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
  }

  /** @return the long date */
  public static String formatLongDate(Context context, Date date)
  {
    return DateFormat.getLongDateFormat(context).format(date);
  }

  /** @return the short date */
  public static String formatShortDate(Context context, Date date)
  {
    return DateFormat.getDateFormat(context).format(date);
  }
}
