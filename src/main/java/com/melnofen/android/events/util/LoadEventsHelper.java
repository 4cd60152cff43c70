/*
 * Extends the loaded range of the events list by one day, either before its earliest start or at
 * its latest end. It queues an events call covering just that day and returns the day's long-date
 * label for the list header.
 */
package com.melnofen.android.events.util;

import android.app.Activity;

import com.melnofen.android.core.j.CalendarUtil;
import com.melnofen.android.events.fragment.EventsEventListFragment;

import java.util.Calendar;

/**
 * Widens the list's range by one day.
 */
public final class LoadEventsHelper
{
  private LoadEventsHelper()
  {
  }

  /**
   * Adds the call for the day before the range (MENU_LOAD_PREVIOUS_DAY) or after it, and widens
   * the range to it.
   *
   * @return the header label of that day
   */
  public static String loadEventsForList(Activity activity, String calendarName, int menuItemId, String categoryId)
  {
    Calendar dayStart;
    // Any menu id other than MENU_LOAD_PREVIOUS_DAY takes the next-day branch.
    if (menuItemId == EventsEventListFragment.MENU_LOAD_PREVIOUS_DAY)
    {
      dayStart = CalendarUtil.addDays(DateUtil._startDateEarliest, -1);
      DateUtil._startDateEarliest = dayStart;
    }
    else
    {
      // The latest end is where the next unloaded day begins: with the end at day 12, day 12 is
      // queued and the end moves to day 13.
      dayStart = DateUtil._endDateLatest;
      DateUtil._endDateLatest = CalendarUtil.addDays(dayStart, 1);
    }
    EventsCallBuilderUtil._eventsCallInfoSet.add(new EventsCallDateInfoUtil(dayStart, CalendarUtil.addDays(dayStart, 1)));
    return CalendarUtil.formatLongDate(activity, CalendarUtil.toDate(dayStart));
  }
}
