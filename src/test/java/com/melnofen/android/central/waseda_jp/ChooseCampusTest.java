/*
 * Robolectric tests of the campus picker: they read its list rows, then click a row and check what
 * the choice changes. Picking another campus must save it in prefs, return RESULT_OK, finish, send
 * the two widget broadcasts in order and start a springboard for the new campus. Picking the
 * current campus must cancel and change nothing. Rows are built straight from the adapter, so no
 * layout pass is needed.
 */
package com.melnofen.android.central.waseda_jp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.central.R;
import com.melnofen.android.central.activity.ChooseCampusHelperActivity;
import com.melnofen.android.central.activity.SpringboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseCampusTest extends AppTest
{
  private static View row(ListView list, int position)
  {
    // A null convertView makes the adapter inflate a new row on every call, so two calls for the
    // same position return separate views.
    return list.getAdapter().getView(position, null, list);
  }

  @Test
  public void listsTheCampusesWithTheCurrentOneHighlighted()
  {
    ChooseCampusHelperActivity activity = start(ChooseCampusHelperActivity.class, new Intent());
    ListView list = activity.getListView();
    // The default campus, Waseda Campus, comes first and is marked by a gray background and a
    // visible icon; the other row is white and has no icon.
    assertEquals(2, list.getAdapter().getCount());
    TextView current = (TextView) row(list, 0).findViewById(R.id.campus_name_text_view);
    assertEquals("Waseda Campus", current.getText().toString());
    assertEquals(Color.GRAY, ((ColorDrawable) current.getBackground()).getColor());
    assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.campus_icon).getVisibility());
    TextView other = (TextView) row(list, 1).findViewById(R.id.campus_name_text_view);
    assertEquals(Color.WHITE, ((ColorDrawable) other.getBackground()).getColor());
    assertEquals(View.GONE, row(list, 1).findViewById(R.id.campus_icon).getVisibility());
  }

  @Test
  public void pickingAnotherCampusSwitchesAndRestartsTheSpringboard()
  {
    ChooseCampusHelperActivity activity = start(ChooseCampusHelperActivity.class, new Intent());
    // Position 1 with id 1 selects the second campus, Tokorozawa Campus.
    activity.getListView().performItemClick(null, 1, 1);
    assertEquals("Tokorozawa Campus", prefs().getCurrentCampus());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
    List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    assertEquals("android.appwidget.action.APPWIDGET_UPDATE", broadcasts.get(0).getAction());
    assertEquals("com.melnofen.android.util.UPDATE_RSS_WIDGET", broadcasts.get(1).getAction());
    Intent restart = shadowOf(activity).getNextStartedActivity();
    // The restart intent is run in a fresh springboard, which shows one module for the new campus,
    // against two for the default campus.
    SpringboardActivity springboard = start(SpringboardActivity.class, restart);
    android.widget.GridView grid = (android.widget.GridView) springboard.findViewById(R.id.springboard_grid);
    assertEquals(1, grid.getAdapter().getCount());
  }

  @Test
  public void pickingTheCurrentCampusCancels()
  {
    ChooseCampusHelperActivity activity = start(ChooseCampusHelperActivity.class, new Intent());
    activity.getListView().performItemClick(null, 0, 0);
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertEquals("Waseda Campus", prefs().getCurrentCampus());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
