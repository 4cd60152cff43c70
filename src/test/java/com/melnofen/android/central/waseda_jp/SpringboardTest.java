/*
 * Robolectric tests of the springboard, the grid of campus modules. They check the cells and
 * gradient of the default campus and that the opt-in dialog shows once. They also check the lines
 * logged when a module launches, the maps startup dialog that must be accepted before anything
 * starts, the result returned for ACTION_CREATE_SHORTCUT, and the two menu entries. Position 0 of
 * the grid is maps and position 1 is events.
 */
package com.melnofen.android.central.waseda_jp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.central.activity.AboutActivity;
import com.melnofen.android.central.activity.ChooseCampusHelperActivity;
import com.melnofen.android.central.activity.SpringboardActivity;
import com.melnofen.android.mosaic_assets.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpringboardTest extends AppTest
{
  private static GridView grid(Activity activity)
  {
    return (GridView) activity.findViewById(com.melnofen.android.central.R.id.springboard_grid);
  }

  private static void tap(Activity activity, int position)
  {
    GridView grid = grid(activity);
    // A freshly built cell is passed as the clicked view, and the position also serves as the row
    // id.
    grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
  }

  @Test
  public void startShowsTheCampusModulesOnItsGradientAndTheOptInDialogOnce()
  {
    SpringboardActivity activity = start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    GridView grid = grid(activity);
    // The default campus shows two modules. The background is a GradientDrawable whose three
    // colours must equal the campus 222 start, centre and end colours, in that order.
    assertEquals(2, grid.getAdapter().getCount());
    android.view.View cell = grid.getAdapter().getView(1, null, grid);
    assertEquals("Waseda Events", ((TextView) cell.findViewById(com.melnofen.android.central.R.id.sbcell_txt)).getText().toString());
    assertTrue(((ImageView) cell.findViewById(com.melnofen.android.central.R.id.sbcell_img)).getDrawable() instanceof StateListDrawable);
    GradientDrawable background = (GradientDrawable) activity.findViewById(com.melnofen.android.central.R.id.springboard_container).getBackground();
    assertArrayEquals(new int[] {
        activity.getColor(R.color.mosaic_campus222_springboardGradientStart),
        activity.getColor(R.color.mosaic_campus222_springboardGradientCenter),
        activity.getColor(R.color.mosaic_campus222_springboardGradientEnd)}, background.getColors());
    AlertDialog optIn = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.mosaic_opt_in_message), shadowOf(optIn).getMessage().toString());

    // Resetting first means any dialog found afterwards must come from the second start, and the
    // second start must show none.
    ShadowAlertDialog.reset();
    start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void launchingEventsStartsItAndTracksItOnceTheOptInDialogHasShown()
  {
    SpringboardActivity activity = start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    tap(activity, 1);
    assertEquals("com.melnofen.android.events.activity.EventsListActivity",
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    String log = log();
    // The log must hold the module load line, both analytics events and the analytics endpoint.
    assertTrue(log, log.contains("Module / Load / events"));
    assertTrue(log, log.contains("Localytics event: Module Was Selected {Module=events}"));
    assertTrue(log, log.contains("Localytics event: Events Module Started"));
    assertTrue(log, log.contains("https://analytics.mosaic.invalid"));
  }

  @Test
  public void mapsShowsItsStartupDialogWhoseAcceptStartsIt() throws Exception
  {
    SpringboardActivity activity = start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    // The reset clears the opt-in dialog shown at start, so the latest dialog is the one this tap
    // opens.
    ShadowAlertDialog.reset();
    tap(activity, 0);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.mosaic_dialog_text), shadowOf(dialog).getMessage().toString());
    // Nothing is started until the dialog is accepted. settle gives the accept handling time to
    // run before the started intent is read.
    assertNull(shadowOf(activity).getNextStartedActivity());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.melnofen.android.maps.activity.MapsMapActivity", started.getComponent().getClassName());
    assertEquals("1", started.getStringExtra("MODULE_ID"));
  }

  @Test
  public void aShortcutRequestReturnsThePickedModulesShortcut()
  {
    // With ACTION_CREATE_SHORTCUT, a tap returns a shortcut instead of opening the module. The
    // result is RESULT_OK with the module's name, an inner intent carrying the same MODULE_ID as a
    // launch, and an icon compared by resource name. The activity then finishes and starts
    // nothing.
    SpringboardActivity activity = start(SpringboardActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT));
    tap(activity, 0);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent shortcut = shadowOf(activity).getResultIntent();
    assertEquals("Campus Map", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    assertEquals("1", ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getStringExtra("MODULE_ID"));
    Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
    assertEquals(activity.getResources().getResourceName(R.drawable.mosaic_override_4b4f68feefb8d02cf05cafb4ef6f580b), icon.resourceName);
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void theMenuOpensAboutAndTheCampusPicker()
  {
    SpringboardActivity activity = start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    // Menu item 1 opens About and item 2 opens the campus picker; both leave the springboard
    // running.
    assertTrue(shadowOf(activity).clickMenuItem(1));
    assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(shadowOf(activity).clickMenuItem(2));
    assertEquals(ChooseCampusHelperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertFalse(activity.isFinishing());
  }
}
