/*
 * Builds the events list adapter and installs it on a fragment. The adapter flattens sorted events
 * into one list of day-header labels and events, and serves two row types from it: headers, which
 * cannot be clicked, and event rows that show colour, title, date text and location.
 */
package com.melnofen.android.events.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnofen.android.core.j.CalendarUtil;
import com.melnofen.android.events.R;
import com.melnofen.android.events.fragment.EventsBaseListFragment;
import com.melnofen.android.events.uiwrapper.EventsEventViewObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows sorted events under one header per day.
 */
public final class ListViewUtil
{
  private ListViewUtil()
  {
  }

  /** Sets the fragment's list to the events, which must be sorted, and returns its adapter. */
  public static EventsListAdapter displaySortedEvents(EventsBaseListFragment fragment, List<EventsEventViewObject> events, String colorCode)
  {
    EventsListAdapter adapter = new EventsListAdapter(fragment.getActivity(), events, colorCode);
    fragment.setListAdapter(adapter);
    return adapter;
  }

  /** Day headers (their labels) and the events of each day. */
  public static class EventsListAdapter extends BaseAdapter
  {
    private final Context _context;
    private final String _colorCode;
    /**
     * Mixes String labels with EventsEventViewObject items, and each element's type decides its
     * row type.
     */
    private final List<Object> _items = new ArrayList<Object>();

    EventsListAdapter(Context context, List<EventsEventViewObject> events, String colorCode)
    {
      _context = context;
      _colorCode = colorCode;
      String header = null;
      for (EventsEventViewObject event : events)
      {
        String label = CalendarUtil.formatLongDate(context, CalendarUtil.toDate(DateUtil.startOfDay(event.getStartDate().millis)));
        // A header is added only when the label differs from the previous event's. For example,
        // Monday 9:00, Monday 14:00 and Tuesday 10:00 give five items: Monday's label, two events,
        // Tuesday's label and one event.
        if (!label.equals(header))
        {
          header = label;
          _items.add(label);
        }
        _items.add(event);
      }
    }

    /** @return the position of the header with that label, or -1 */
    public int getPositionOfHeader(String label)
    {
      // indexOf compares with equals, so no event ever matches a label, and the first header with
      // that text is the one found.
      return _items.indexOf(label);
    }

    @Override
    public int getCount()
    {
      return _items.size();
    }

    @Override
    public Object getItem(int position)
    {
      return _items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
      return position;
    }

    @Override
    public int getViewTypeCount()
    {
      // Two view types mean the ListView passes getView only a recycled view of the same type,
      // which the casts below rely on.
      return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
      return _items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position)
    {
      // Headers are disabled, so clicks reach only event rows.
      return getItemViewType(position) == 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
      Object item = _items.get(position);
      if (item instanceof String)
      {
        TextView header = view != null ? (TextView) view
            : (TextView) LayoutInflater.from(_context).inflate(R.layout.events_list_header, parent, false);
        header.setText((String) item);
        return header;
      }
      EventsEventViewObject event = (EventsEventViewObject) item;
      if (view == null)
      {
        view = LayoutInflater.from(_context).inflate(R.layout.events_list_item, parent, false);
      }
      // The list's colour code wins over the event's own, and grey is used when neither parses.
      view.findViewById(R.id.events_item_color).setBackgroundColor(ColorCodeUtil.getColorWithFallback(_colorCode, event.getColorCode()));
      ((TextView) view.findViewById(R.id.events_item_title)).setText(event.getTitle());
      ((TextView) view.findViewById(R.id.events_item_date)).setText(DateUtil.getDateToDisplayInEventsDetail(_context, event));
      ((TextView) view.findViewById(R.id.events_item_location)).setText(event.getLocation());
      return view;
    }
  }
}
