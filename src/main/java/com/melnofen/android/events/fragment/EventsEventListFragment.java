/*
 * Shows a sorted list of events gathered from several requests, one per entry in
 * EventsCallBuilderUtil._eventsCallInfoSet. startDataLoad enqueues those requests. Each Otto
 * response reaches populateView, which merges its events into _eventsList and counts down
 * _sizeRequestCalls. Once the count reaches zero, the list is sorted and displayEvents builds the
 * adapter or an empty message. The two menu items widen the range by a day through
 * LoadEventsHelper and start a new load. _numOfEvents, _loadNewEvents and _formattedDateForNewData
 * carry state from one load to the next, and these three also survive instance-state saves.
 */
package com.melnofen.android.events.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.g.DataRequest;
import com.melnofen.android.core.j.CalendarUtil;
import com.melnofen.android.core.j.CollectionUtil;
import com.melnofen.android.core.j.DialogUtil;
import com.melnofen.android.core.j.StringUtil;
import com.melnofen.android.core.j.ToastUtil;
import com.melnofen.android.events.R;
import com.melnofen.android.events.response.EventsEventResponse;
import com.melnofen.android.events.uiwrapper.EventsEventViewObject;
import com.melnofen.android.events.util.ColorCodeUtil;
import com.melnofen.android.events.util.DateUtil;
import com.melnofen.android.events.util.EventsAnalytics;
import com.melnofen.android.events.util.EventsCallBuilderUtil;
import com.melnofen.android.events.util.EventsCallDateInfoUtil;
import com.melnofen.android.events.util.ListViewUtil;
import com.melnofen.android.events.util.LoadEventsHelper;
import com.melnofen.android.mosaic_shared.analytics.MosaicAnalyticsUtil;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.mosaic_shared.util.InterModuleConstants;
import com.melnofen.android.mosaic_shared.util.MosaicLocalyticsUtil;
import com.melnofen.android.mosaic_shared.util.TCR;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EventsEventListFragment extends EventsBaseListFragment
{
  public static final int MENU_LOAD_PREVIOUS_DAY = 11;
  public static final int MENU_LOAD_NEXT_DAY = 12;
  
  private String _calendarName;
  private String _categoryId;
  private String _mc2CategoryId;
  /**
   * Event count after the last completed display. displayEvents compares it with the new count to
   * tell whether a day load added anything.
   */
  private int _numOfEvents = 0;
  
  /**
   * Responses still expected for the current load. It is set in startDataLoad and decremented once
   * per response in populateView.
   */
  private int _sizeRequestCalls;
  
  private Calendar _dialogMessageDate;
  
  private List<EventsEventViewObject> _eventsList;
  
  /**
   * True while a previous-day or next-day load is in progress. It is cleared once the "no events"
   * dialog has been shown.
   */
  private boolean _loadNewEvents = false;
  /**
   * Header label returned by LoadEventsHelper for the newly loaded day, used to scroll the list to
   * that day after display.
   */
  private String _formattedDateForNewData;
  
  public static String NUM_OF_EVENTS = "NUM_OF_EVENTS";
  public static String FORMATTED_DATE_FOR_NEW_DATA = "FORMATTED_DATE_FOR_NEW_DATA";
  public static String LOAD_NEW_EVENTS = "LOAD_NEW_EVENTS";
  
  @Override
  public void safeOnCreate(Bundle savedInstanceState)
  {
    super.safeOnCreate(savedInstanceState);
    setHasOptionsMenu(true);
    
    // Counts the call-info set so the countdown has a value before the first load. startDataLoad
    // counts it again.
    _sizeRequestCalls = CollectionUtil.size(EventsCallBuilderUtil._eventsCallInfoSet);
    
    Bundle bundle = getArguments();
    
    if(bundle != null)
    {
      _calendarName = bundle.getString("calendar_name");
      _categoryId = bundle.getString("CATEGORY_ID");
      _mc2CategoryId = bundle.getString("mc2_category_id");
    }
    
    // Saved values override the defaults above. The arguments bundle is read first and is not
    // overwritten by this block.
    if(savedInstanceState != null)
    {
      _numOfEvents = savedInstanceState.getInt(NUM_OF_EVENTS);
      _formattedDateForNewData = savedInstanceState.getString(FORMATTED_DATE_FOR_NEW_DATA);
      _loadNewEvents = savedInstanceState.getBoolean(LOAD_NEW_EVENTS);
    }
  }
  
  @Override
  public void safeOnSaveInstanceState(Bundle outState)
  {
    super.safeOnSaveInstanceState(outState);
    
    outState.putInt(NUM_OF_EVENTS, _numOfEvents);
    outState.putString(FORMATTED_DATE_FOR_NEW_DATA, _formattedDateForNewData);
    outState.putBoolean(LOAD_NEW_EVENTS, _loadNewEvents);
  }
  
  @Override
  public void safeOnResume()
  {
    // Each resume starts with an empty merged list and cleared flags, so responses that arrive
    // afterwards build a fresh list instead of adding to the old one.
    _eventsList = CollectionUtil.newList();
    _loadNewEvents = false;
    _hasBeenPopulated = false;
    
    super.safeOnResume();
  }
  
  @Override
  public void startDataLoad()
  {
    // The set is counted again on every load, so the countdown in populateView matches the number
    // of requests enqueued below.
    _sizeRequestCalls = CollectionUtil.size(EventsCallBuilderUtil._eventsCallInfoSet);
    Logger.debug("Making " + _sizeRequestCalls + " calls from " + this.getClass().getSimpleName());
    
    // Each entry gives its own start and end dates, and the calendar name and category are the
    // same for every request.
    for(EventsCallDateInfoUtil callInfoUtil : EventsCallBuilderUtil._eventsCallInfoSet)
    {
      DataRequest req = EventsCallBuilderUtil.getEventsCall(getActivity(), callInfoUtil.getStartDate(), callInfoUtil.getEndDate(), _calendarName, _mc2CategoryId);
      
      MosaicDataRequestor.getInstance().enqueueRequest(req);
    }
  }
  
  @Override
  public void safeOnListItemClick(ListView listview, View view, int position, long id)
  {
    EventsEventViewObject selectedEvent = (EventsEventViewObject) listview.getItemAtPosition(position);
    Intent receivedIntent = getActivity().getIntent();
    // The extra goes onto the activity's own intent, in place, so the extras bundle taken next
    // already holds PARENT_CLASS.
    receivedIntent.putExtra("PARENT_CLASS", getActivity().getClass().getName());
    Bundle bundle = receivedIntent.getExtras();
    
    HashMap<String, String> localyticsTagMap = new HashMap<String, String>();
    localyticsTagMap.put("EventTitle", selectedEvent.getTitle());
    MosaicLocalyticsUtil.tagEvent(getActivity(), "Events Detail From ListView", localyticsTagMap);
    
    // The fragment's color code is tried first, with the event's own color as the fallback.
    InterModuleConstants.kickToEventsDetailActivity(getActivity(), ColorCodeUtil.getColorWithFallback(_colorCode, selectedEvent.getColorCode()), selectedEvent.getId(), selectedEvent.getTitle(),
        selectedEvent.getLocation(), selectedEvent.getStartDate().millis, selectedEvent.getEndDate().millis, selectedEvent.getAllDayString(), DateUtil.getDateToDisplayInEventsDetail(getActivity(), selectedEvent),
        5, bundle);
    
    _isFromEventDetail = true;
    EventsAnalytics.detailFromListView(MosaicAnalyticsUtil.get(getActivity()), selectedEvent.getTitle());
  }
  
  @Override
  public void safeOnCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
	MenuItem loadPreviousDataMenuItem = menu.add(0, MENU_LOAD_PREVIOUS_DAY, 0, TCR.getString("load_previous_day", R.string.load_previous_day));
    loadPreviousDataMenuItem.setIcon(R.drawable.menu_load_previous_day);
    loadPreviousDataMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    
	MenuItem loadNextDataMenuItem = menu.add(0, MENU_LOAD_NEXT_DAY, 0, TCR.getString("load_next_day", R.string.load_next_day));
    loadNextDataMenuItem.setIcon(R.drawable.menu_load_next_day);
	loadNextDataMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
  }
  
  @Override
  public boolean safeOnOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      case MENU_LOAD_PREVIOUS_DAY:
        // For a previous-day load, the dialog date is the day before the earliest loaded start
        // date.
        _dialogMessageDate = CalendarUtil.addDays(DateUtil._startDateEarliest, -1);
        doGetEventsCall(MENU_LOAD_PREVIOUS_DAY);
        return true;
      case MENU_LOAD_NEXT_DAY:
        // For a next-day load, the dialog date is _endDateLatest itself, with no day offset.
        _dialogMessageDate = DateUtil._endDateLatest;
        doGetEventsCall(MENU_LOAD_NEXT_DAY);
        return true;
      default:
        return false;
    }
  }

  private void doGetEventsCall(int menuItemId)
  {
    // Clearing the adapter and flags before the load means the next round of responses is handled
    // as a fresh population.
    _hasBeenPopulated = false;
    _loadNewEvents = true;
    _listAdapter = null;
    showProgressBar();
    // LoadEventsHelper runs before startDataLoad, and its returned header label is kept for
    // scrolling once the data arrives.
    _formattedDateForNewData = LoadEventsHelper.loadEventsForList(getActivity(), _calendarName, menuItemId, _mc2CategoryId);
    startDataLoad();
  }
  
  private void displayEvents()
  {
    // A day load that leaves the count unchanged found nothing new. Example: 12 events before a
    // next-day load and still 12 after merging, so the dialog names the empty day.
    if(_loadNewEvents && _numOfEvents == CollectionUtil.size(_eventsList))
    {
      Date date = CalendarUtil.toDate(_dialogMessageDate);
      String weekday = CalendarUtil.formatWeekday(getActivity(), date);
      String dateStr = CalendarUtil.formatLongDate(getActivity(), date);
      String weekdayDateStr = getString(TCR.getString("date_dayofweek_then_date", R.string.date_dayofweek_then_date), weekday, dateStr);
      // With no category, the message names only the day. With a category, it also names the
      // calendar.
      String message = StringUtil.isEmpty(_categoryId) ? getString(TCR.getString("no_events_message_all_dialog", R.string.no_events_message_all_dialog), weekdayDateStr) :
                                          getString(TCR.getString("no_events_message_category_dialog", R.string.no_events_message_category_dialog), _calendarName, weekdayDateStr);
      
      DialogUtil.showAlert(getActivity(), message);
      
      _loadNewEvents = false;
    }
    
    if(CollectionUtil.isNotEmpty(_eventsList))
    {
      _listAdapter = ListViewUtil.displaySortedEvents(this, _eventsList, _colorCode);
      
      // After a day load, the list jumps to that day's header if the adapter has one; -1 means it
      // has none.
      if(StringUtil.isNotEmpty(_formattedDateForNewData))
      {
        int headerIndex = _listAdapter.getPositionOfHeader(_formattedDateForNewData);
        if(headerIndex > -1)
        {
            getListView().setSelection(headerIndex);
        }
        
        // The label is cleared after one use, so later displays do not jump again.
        _formattedDateForNewData = null; 
      }
    }
    else
    {
       String startDate = CalendarUtil.formatShortDate(getActivity(), CalendarUtil.toDate(DateUtil._startDateEarliest));
       // The displayed range ends one day before _endDateLatest.
       String endDate = CalendarUtil.formatShortDate(getActivity(), CalendarUtil.toDate(CalendarUtil.addDays(DateUtil._endDateLatest, -1)));
       
       displayText(getString(TCR.getString("no_events_message", R.string.no_events_message), startDate, endDate), R.color.black);
    }
    
    // Recorded for every display, empty or not, so the next day load compares against the current
    // total.
    _numOfEvents = CollectionUtil.size(_eventsList);
  }

  @Subscribe
  public void onEventsEventResponseError(EventsEventResponse.Error error)
  {
    handleTaskException(error.getThrowable(), EventsEventResponse.class, error.getRequest());
  }

  @Subscribe
  public void onEventsEventResponse(EventsEventResponse response)
  {
    Logger.debug(this.getClass().getSimpleName() + " received response: " + response.getClass().getSimpleName());
    // The response goes to the base class's doPopulateView rather than straight to populateView.
    doPopulateView(response);
  }
  
  @Override
  public void populateView(Object object)
  {
	getListView().setDivider(null);

    synchronized (this)
    {
      // Merging and the countdown happen under the fragment's lock, so concurrent responses update
      // the list and the counter one at a time.
      if (_sizeRequestCalls > 0)
      {
        List<EventsEventViewObject> events;
        
        if(StringUtil.isEmpty(_categoryId))
        {
          events = ((EventsEventResponse)object).getEvents();
        }
        else
        {
          events = ((EventsEventResponse)object).getEvents(_categoryId);
        }
        
        if (CollectionUtil.isNotEmpty(events))
        {
          for(EventsEventViewObject event : events)
          {
            // contains relies on the view object's equals, so an event returned by more than one
            // request is added only once.
            if(!_eventsList.contains(event))
            {
              _eventsList.add(event);
            }
          }
        }
        
        showProgressBar();
        _hasBeenPopulated = false;
        
        // Example: three call infos set the counter to 3, and the third response brings it to 0.
        _sizeRequestCalls--;
      }
    }

    // Only the response that finishes the countdown sorts, displays and shows the toast. Earlier
    // responses leave the progress bar visible.
    if (_sizeRequestCalls == 0)
    {
      _hasBeenPopulated = true;
      hideProgressBar();
      // Sorting uses the natural order of EventsEventViewObject and runs before displayEvents
      // builds the adapter.
      Collections.sort(_eventsList);
      displayEvents();
      super.populateView(object);

      ToastUtil.show(getActivity(), TCR.getString("events_list_view_message", R.string.events_list_view_message));
    }
  }
}
