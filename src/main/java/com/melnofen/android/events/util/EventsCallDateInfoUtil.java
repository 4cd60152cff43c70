/*
 * Holds the two Calendar objects it is given, not copies, so later changes to them show through
 * the getters.
 */
package com.melnofen.android.events.util;

import java.util.Calendar;

/**
 * The date range of one events request: start inclusive, end exclusive.
 */
public class EventsCallDateInfoUtil
{
  private final Calendar _startDate;
  private final Calendar _endDate;

  public EventsCallDateInfoUtil(Calendar startDate, Calendar endDate)
  {
    _startDate = startDate;
    _endDate = endDate;
  }

  public Calendar getStartDate()
  {
    return _startDate;
  }

  public Calendar getEndDate()
  {
    return _endDate;
  }
}
