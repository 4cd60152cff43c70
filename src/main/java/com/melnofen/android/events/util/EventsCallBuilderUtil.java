/*
 * Keeps, in insertion order, the date ranges the events list has requested, and builds the feed
 * request for one range. resetToDefaultRange sets this set and DateUtil's range fields, so it has
 * to run before either is read; EventsListActivity calls it on first creation.
 */
package com.melnofen.android.events.util;

import android.content.Context;
import android.net.Uri;

import com.melnofen.android.core.g.DataRequest;
import com.melnofen.android.core.j.CalendarUtil;
import com.melnofen.android.core.j.StringUtil;
import com.melnofen.android.events.response.EventsEventResponse;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The events requests of the list: one per date range loaded so far.
 */
public final class EventsCallBuilderUtil
{
  /** Days in the range loaded when the list opens, starting today. */
  public static final int DEFAULT_DAYS = 7;

  /**
   * Static and shared by every list. The range class keeps the default equals, so the set tells
   * entries apart by identity, not by their dates.
   */
  public static Set<EventsCallDateInfoUtil> _eventsCallInfoSet = new LinkedHashSet<EventsCallDateInfoUtil>();

  private EventsCallBuilderUtil()
  {
  }

  /** Starts over with the default range: today and the days after it. */
  public static void resetToDefaultRange()
  {
    Calendar today = DateUtil.startOfDay(System.currentTimeMillis());
    DateUtil._startDateEarliest = today;
    // With DEFAULT_DAYS at 7 and today starting at midnight, the end is midnight seven days later,
    // so the range covers today and the six days after it.
    DateUtil._endDateLatest = CalendarUtil.addDays(today, DEFAULT_DAYS);
    _eventsCallInfoSet = new LinkedHashSet<EventsCallDateInfoUtil>();
    // This range holds the same Calendar objects as DateUtil's fields, so changing those objects
    // in place changes this range too.
    _eventsCallInfoSet.add(new EventsCallDateInfoUtil(DateUtil._startDateEarliest, DateUtil._endDateLatest));
  }

  /** @return the request for the current campus's events in [start, end), of a calendar and category when given */
  public static DataRequest getEventsCall(Context context, Calendar start, Calendar end, String calendarName, String categoryId)
  {
    // For example, campus c1 from s to e gives <feed host>/events?campus=c1&start=s&end=e.
    // Calendar and category are appended only when non-empty, and appendQueryParameter encodes
    // each value.
    Uri.Builder uri = Uri.parse(MosaicHttpHosts.getFeedHost() + "/events").buildUpon()
        .appendQueryParameter("campus", AppDescriptor.getAppDescriptor(context).getCurrentCampus().getCampusID())
        .appendQueryParameter("start", String.valueOf(start.getTimeInMillis()))
        .appendQueryParameter("end", String.valueOf(end.getTimeInMillis()));
    if (StringUtil.isNotEmpty(calendarName))
    {
      uri.appendQueryParameter("calendar", calendarName);
    }
    if (StringUtil.isNotEmpty(categoryId))
    {
      uri.appendQueryParameter("category", categoryId);
    }
    return new DataRequest(uri.build().toString(), EventsEventResponse.class);
  }
}
