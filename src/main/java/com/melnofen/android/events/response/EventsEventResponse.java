/*
 * Parses a feed body of the form {"events": [...]} into event objects in feed order and can filter
 * them by category. Error pairs a failed request with its cause.
 */
package com.melnofen.android.events.response;

import com.melnofen.android.core.g.DataRequest;
import com.melnofen.android.events.uiwrapper.EventsEventViewObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The events feed's answer for one request.
 */
public class EventsEventResponse
{
  private final List<EventsEventViewObject> _events = new ArrayList<EventsEventViewObject>();

  public EventsEventResponse(String body) throws JSONException
  {
    // The constructor throws JSONException if the body is not a JSON object with an events array,
    // or if any element is not an object.
    JSONArray events = new JSONObject(body).getJSONArray("events");
    for (int i = 0; i < events.length(); i++)
    {
      _events.add(new EventsEventViewObject(events.getJSONObject(i)));
    }
  }

  public List<EventsEventViewObject> getEvents()
  {
    // Returns the internal list itself, not a copy, so callers that change it change this
    // response.
    return _events;
  }

  /** @return the events of that category */
  public List<EventsEventViewObject> getEvents(String categoryId)
  {
    List<EventsEventViewObject> events = new ArrayList<EventsEventViewObject>();
    for (EventsEventViewObject event : _events)
    {
      // The comparison starts from categoryId, so a null argument throws NullPointerException, and
      // events with no category never match; feed order is kept.
      if (categoryId.equals(event.getCategoryId()))
      {
        events.add(event);
      }
    }
    return events;
  }

  /** A request for events that failed. */
  public static class Error
  {
    private final Throwable _throwable;
    private final DataRequest _request;

    public Error(Throwable throwable, DataRequest request)
    {
      _throwable = throwable;
      _request = request;
    }

    public Throwable getThrowable()
    {
      return _throwable;
    }

    public DataRequest getRequest()
    {
      return _request;
    }
  }
}
