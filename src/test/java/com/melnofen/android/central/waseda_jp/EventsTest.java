/*
 * Robolectric tests of the events list and detail screens, run against a local feed server. Each
 * test writes a JSON feed to a temp file, serves it and puts its host in the mosaic.feedHost
 * system property. It then opens the module and waits for the load. The list is read back as event
 * titles and "# " header lines, so the expected day grouping and order can be compared as plain
 * lists.
 */
package com.melnofen.android.central.waseda_jp;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.central.activity.SpringboardActivity;
import com.melnofen.android.core.j.CalendarUtil;
import com.melnofen.android.events.R;
import com.melnofen.android.events.activity.EventsDetailActivity;
import com.melnofen.android.events.activity.EventsListActivity;
import com.melnofen.android.events.uiwrapper.EventsEventViewObject;
import com.melnofen.android.events.util.DateUtil;
import com.melnofen.android.events.util.EventsCallBuilderUtil;
import com.melnofen.android.stubs.FeedServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventsTest extends AppTest
{
  /**
   * The array is left open so tests can append events before closing it with "]}". As the expected
   * headers show, day is an offset from today: day 0 is today and day 6 is the last day of the
   * first load. "other" belongs to campus 223 and never appears, and "night" runs from day 6 into
   * day 7.
   */
  private static final String EVENTS = "{\"events\": ["
      + "{\"id\": \"late\", \"campus\": \"222\", \"category\": \"talks\", \"title\": \"Late Talk\", \"location\": \"Hall\", \"day\": 0, \"start\": \"15:00\", \"end\": \"16:00\"},"
      + "{\"id\": \"early\", \"campus\": \"222\", \"category\": \"music\", \"title\": \"Early Concert\", \"location\": \"Garden\", \"day\": 0, \"start\": \"09:00\", \"end\": \"10:00\", \"colorCode\": \"#2E8B3A\"},"
      + "{\"id\": \"tomorrow\", \"campus\": \"222\", \"category\": \"talks\", \"title\": \"Tomorrow Talk\", \"location\": \"Hall\", \"day\": 1, \"start\": \"11:00\", \"end\": \"12:00\"},"
      + "{\"id\": \"night\", \"campus\": \"222\", \"category\": \"music\", \"title\": \"Night Festival\", \"location\": \"Garden\", \"day\": 6, \"start\": \"22:00\", \"endDay\": 7, \"end\": \"02:00\"},"
      + "{\"id\": \"other\", \"campus\": \"223\", \"title\": \"Other Campus\", \"day\": 0, \"start\": \"12:00\", \"end\": \"13:00\"}";

  private FeedServer _feed;

  private void serve(String json) throws Exception
  {
    File data = File.createTempFile("feed", ".json");
    data.deleteOnExit();
    Files.write(data.toPath(), json.getBytes("UTF-8"));
    _feed = new FeedServer(data, 0);
    // System properties are global to the JVM, so stopFeed clears this one after every test to
    // keep it from leaking into a later test.
    System.setProperty("mosaic.feedHost", _feed.getHost());
  }

  @After
  public void stopFeed()
  {
    if (_feed != null)
    {
      _feed.stop();
    }
    System.clearProperty("mosaic.feedHost");
  }

  /** Opens the events module from the springboard, as a user does. */
  private static EventsListActivity openEvents(String categoryId) throws Exception
  {
    SpringboardActivity springboard = start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    GridView grid = (GridView) springboard.findViewById(com.melnofen.android.central.R.id.springboard_grid);
    grid.performItemClick(null, 1, 1);
    Intent intent = shadowOf(springboard).getNextStartedActivity();
    assertEquals(EventsListActivity.class.getName(), intent.getComponent().getClassName());
    // A null categoryId lists every category, as the first test shows.
    EventsListActivity activity = start(EventsListActivity.class, intent.putExtra("CATEGORY_ID", categoryId));
    settle();
    return activity;
  }

  private static ListView list(EventsListActivity activity)
  {
    return (ListView) activity.findViewById(android.R.id.list);
  }

  private static List<String> rows(EventsListActivity activity)
  {
    List<String> rows = new ArrayList<String>();
    ListView list = list(activity);
    // The adapter is checked on every pass, so a list with no adapter yet gives an empty list
    // instead of a NullPointerException.
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
    {
      Object item = list.getAdapter().getItem(i);
      // A row that is not an event, such as a day header, is written as "# " followed by its
      // toString.
      rows.add(item instanceof EventsEventViewObject ? ((EventsEventViewObject) item).getTitle() : "# " + item);
    }
    return rows;
  }

  private static String day(EventsListActivity activity, int offset)
  {
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, offset);
    // The date is taken when this is called and formatted the way the list formats its headers, so
    // an offset of 0 gives today's header text.
    return CalendarUtil.formatLongDate(activity, day.getTime());
  }

  private static String displayedText(EventsListActivity activity)
  {
    TextView text = (TextView) activity.findViewById(R.id.events_display_text);
    // Returns null, not leftover text, when the message view is hidden.
    return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
  }

  @Test
  public void listsEachEventOnceSortedUnderItsDayAndLoadsTheNextDay() throws Exception
  {
    serve(EVENTS + "]}");
    EventsListActivity activity = openEvents(null);
    // Early Concert sorts before Late Talk by start time, although the feed lists it second. The
    // first load covers days 0 to 6, which gives 7 rows.
    assertEquals(List.of("# " + day(activity, 0), "Early Concert", "Late Talk", "# " + day(activity, 1), "Tomorrow Talk",
        "# " + day(activity, 6), "Night Festival"), rows(activity));
    assertEquals(View.GONE, activity.findViewById(R.id.events_progress_bar).getVisibility());

    // The night festival comes back from both requests, so the next day adds nothing.
    ShadowAlertDialog.reset();
    // Item 12 loads day 7. Both requests are kept in _eventsCallInfoSet, the row count stays 7,
    // and the dialog names day 7's weekday and date.
    assertTrue(shadowOf(activity).clickMenuItem(12));
    settle();
    assertEquals(2, EventsCallBuilderUtil._eventsCallInfoSet.size());
    assertEquals(7, rows(activity).size());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    Calendar nextDay = Calendar.getInstance();
    nextDay.add(Calendar.DAY_OF_MONTH, 7);
    assertEquals("There are no events on " + CalendarUtil.formatWeekday(activity, nextDay.getTime()) + ", " + day(activity, 7) + ".",
        shadowOf(dialog).getMessage().toString());
  }

  @Test
  public void dayLoadsWithEventsAreShownAndScrolledTo() throws Exception
  {
    serve(EVENTS + ", {\"id\": \"yesterday\", \"campus\": \"222\", \"title\": \"Yesterday Fair\", \"day\": -1, \"start\": \"10:00\", \"end\": \"11:00\"}"
        + ", {\"id\": \"week\", \"campus\": \"222\", \"title\": \"Week Fair\", \"day\": 7, \"start\": \"10:00\", \"end\": \"11:00\"}]}");
    EventsListActivity activity = openEvents(null);
    assertEquals(7, rows(activity).size());
    ShadowAlertDialog.reset();
    // Item 11 loads the day before the range, so day -1 and its fair go to the top and the list
    // grows to 9 rows. Item 12 then appends day 7 at positions 9 and 10 and selects its header.
    // Because events were found, no empty-day dialog appears.
    assertTrue(shadowOf(activity).clickMenuItem(11));
    settle();
    assertEquals(List.of("# " + day(activity, -1), "Yesterday Fair"), rows(activity).subList(0, 2));
    assertTrue(shadowOf(activity).clickMenuItem(12));
    settle();
    assertEquals(List.of("# " + day(activity, 7), "Week Fair"), rows(activity).subList(9, 11));
    assertEquals(9, list(activity).getSelectedItemPosition());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void aCategoryShowsOnlyItsEvents() throws Exception
  {
    serve(EVENTS + "]}");
    EventsListActivity activity = openEvents("talks");
    // Only the talks events and their day headers remain; the music events are dropped.
    assertEquals(List.of("# " + day(activity, 0), "Late Talk", "# " + day(activity, 1), "Tomorrow Talk"), rows(activity));
  }

  @Test
  public void noEventsNamesTheRange() throws Exception
  {
    serve("{\"events\": []}");
    EventsListActivity activity = openEvents(null);
    Calendar start = Calendar.getInstance();
    Calendar end = Calendar.getInstance();
    end.add(Calendar.DAY_OF_MONTH, 6);
    // With an empty feed, the message spans the first load, from today to today plus 6, in short
    // date format.
    assertEquals("No events from " + CalendarUtil.formatShortDate(activity, start.getTime()) + " to " + CalendarUtil.formatShortDate(activity, end.getTime()) + ".",
        displayedText(activity));
  }

  @Test
  public void aFeedErrorIsShown() throws Exception
  {
    serve("{\"events\": []}");
    // Stopping the server before the screen opens makes the load fail, and the progress bar must
    // still end up hidden.
    _feed.stop();
    EventsListActivity activity = openEvents(null);
    assertEquals("The data could not be loaded.", displayedText(activity));
    assertEquals(View.GONE, activity.findViewById(R.id.events_progress_bar).getVisibility());
  }

  @Test
  public void tappingAnEventOpensItsDetail() throws Exception
  {
    serve(EVENTS + "]}");
    EventsListActivity activity = openEvents(null);
    // Position 1 is Early Concert, just below today's header at position 0.
    list(activity).performItemClick(null, 1, 1);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    EventsDetailActivity detail = start(EventsDetailActivity.class, intent);
    assertEquals("Early Concert", ((TextView) detail.findViewById(R.id.events_detail_title)).getText().toString());
    assertEquals("Garden", ((TextView) detail.findViewById(R.id.events_detail_location)).getText().toString());
    assertTrue(((TextView) detail.findViewById(R.id.events_detail_date)).getText().toString().startsWith(day(activity, 0) + ", "));
    // The expected colour is the event's colorCode with full alpha added.
    assertEquals(0xFF2E8B3A, ((android.graphics.drawable.ColorDrawable) detail.findViewById(R.id.events_detail_color).getBackground()).getColor());
    String log = log();
    assertTrue(log, log.contains("Localytics event: Events Detail From ListView {EventTitle=Early Concert}"));
    assertTrue(log, log.contains("Events / Detail From ListView / Early Concert"));
  }
}
