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
public final class y
{
  private y()
  {
  }

  /** @return a copy of the calendar moved by that many days */
  public static Calendar a(Calendar calendar, int days)
  {
    Calendar moved = (Calendar) calendar.clone();
    moved.add(Calendar.DAY_OF_MONTH, days);
    return moved;
  }

  public static Date a(Calendar calendar)
  {
    return calendar.getTime();
  }

  /** @return the weekday's name */
  public static String e(Context context, Date date)
  {
    return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
  }

  /** @return the long date */
  public static String c(Context context, Date date)
  {
    return DateFormat.getLongDateFormat(context).format(date);
  }

  /** @return the short date */
  public static String a(Context context, Date date)
  {
    return DateFormat.getDateFormat(context).format(date);
  }
}
