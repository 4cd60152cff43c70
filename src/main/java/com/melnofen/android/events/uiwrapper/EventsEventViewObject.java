/*
 * Reads one event's fields from JSON once, at construction, and keeps them immutable. Start and
 * end are epoch milliseconds wrapped in Time.
 */
package com.melnofen.android.events.uiwrapper;

import org.json.JSONObject;

/**
 * One event of the feed. Events sort by their start and are equal when their ids are.
 */
public class EventsEventViewObject implements Comparable<EventsEventViewObject>
{
  private final String _id;
  private final String _title;
  private final String _location;
  private final String _colorCode;
  private final String _categoryId;
  private final boolean _allDay;
  private final Time _startDate;
  private final Time _endDate;

  public EventsEventViewObject(JSONObject json)
  {
    // optString gives "" for a missing id, so two events without ids are equal under both equals
    // and hashCode.
    _id = json.optString("id");
    _title = json.optString("title");
    _location = json.optString("location");
    // Colour and category default to null instead of "". A missing colour is then skipped by
    // ColorCodeUtil, and getEvents(categoryId) never matches a missing category.
    _colorCode = json.optString("colorCode", null);
    _categoryId = json.optString("category", null);
    // A missing allDay reads as false, and a missing start or end reads as 0, the epoch.
    _allDay = json.optBoolean("allDay");
    _startDate = new Time(json.optLong("start"));
    _endDate = new Time(json.optLong("end"));
  }

  public String getId()
  {
    return _id;
  }

  public String getTitle()
  {
    return _title;
  }

  public String getLocation()
  {
    return _location;
  }

  public String getColorCode()
  {
    return _colorCode;
  }

  public String getCategoryId()
  {
    return _categoryId;
  }

  public boolean isAllDay()
  {
    return _allDay;
  }

  public String getAllDayString()
  {
    return String.valueOf(_allDay);
  }

  public Time getStartDate()
  {
    return _startDate;
  }

  public Time getEndDate()
  {
    return _endDate;
  }

  @Override
  public int compareTo(EventsEventViewObject other)
  {
    // Long.compare avoids the overflow that subtracting two millisecond values could cause.
    return Long.compare(_startDate.millis, other._startDate.millis);
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof EventsEventViewObject && _id.equals(((EventsEventViewObject) other)._id);
  }

  @Override
  public int hashCode()
  {
    return _id.hashCode();
  }

  /** A point in time, in milliseconds. */
  public static class Time
  {
    public final long millis;

    /**
     * The constructor is package-private, so Time values are created only in this package.
     */
    Time(long millis)
    {
      this.millis = millis;
    }
  }
}
