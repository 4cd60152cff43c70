/*
 * Shows the current campus's modules in a grid, tells the grid's click listener whether the screen
 * was opened to create a shortcut, and shows a one-time opt-in notice. The menu offers About and,
 * when the app has several campuses, a campus switch. The switch runs ChooseCampusHelperActivity
 * for a result, and this screen finishes when that result is RESULT_OK.
 */
package com.melnofen.android.central.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.melnofen.android.central.R;
import com.melnofen.android.central.util.BackgroundUtil;
import com.melnofen.android.central.util.SpringboardGridFragmentUtil;
import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;
import com.melnofen.android.mosaic_shared.util.TCR;

/**
 * The start screen: the current campus's modules as a grid. Started for a shortcut request, a tap
 * returns the module's shortcut instead.
 */
public class SpringboardActivity extends MosaicFragmentActivity
{
  /**
   * These are menu item ids. ACTION_CHANGE_CAMPUS is also the request code that onActivityResult
   * checks, so both uses depend on this one value.
   */
  protected static final int ACTION_ABOUT = 1;
  protected static final int ACTION_CHANGE_CAMPUS = 2;

  @Override
  public int getLayout()
  {
    return R.layout.springboard;
  }

  @Override
  public void safeOnCreate(Bundle savedInstanceState)
  {
    super.safeOnCreate(savedInstanceState);
    BackgroundUtil.setupSpringboardBackground(this, findViewById(R.id.springboard_container));

    GridView grid = (GridView) findViewById(R.id.springboard_grid);
    grid.setAdapter(new SpringboardGridFragmentUtil.GridFragmentModuleAdapter(
        AppDescriptor.getAppDescriptor(this).getCurrentCampus().getModules(), this));
    // The third argument is true only when the launching intent's action is
    // ACTION_CREATE_SHORTCUT, so a normal launch passes false.
    grid.setOnItemClickListener(new SpringboardGridFragmentUtil.GridFragmentOnClickListener(
        this, grid, Intent.ACTION_CREATE_SHORTCUT.equals(getIntent().getAction())));

    MosaicAndroidPrefs prefs = (MosaicAndroidPrefs) BbApplication.getInstance().getAndroidPrefs();
    if (!prefs.hasOptInDialogBeenDisplayed())
    {
      // The flag is stored before the dialog is shown, so the notice appears only once even if the
      // user leaves without tapping the button. The null listener just dismisses the dialog.
      prefs.setOptInDialogDisplayed();
      new AlertDialog.Builder(this).setMessage(TCR.getString("opt_in_message", R.string.opt_in_message))
          .setPositiveButton(TCR.getString("i_accept", R.string.i_accept), null).show();
    }
  }

  @Override
  public boolean safeOnCreateOptionsMenu(Menu menu)
  {
    menu.add(Menu.NONE, ACTION_ABOUT, Menu.NONE, TCR.getString("about_app", R.string.about_app));
    // With a single campus there is nothing to switch to, so the item is left out.
    if (AppDescriptor.getAppDescriptor(this).hasMultipleCampuses())
    {
      menu.add(Menu.NONE, ACTION_CHANGE_CAMPUS, Menu.NONE, TCR.getString("change_campus", R.string.change_campus));
    }
    return true;
  }

  @Override
  public boolean safeOnOptionsItemSelected(MenuItem menuItem)
  {
    switch (menuItem.getItemId())
    {
      case ACTION_ABOUT:
        startActivity(new Intent(this, AboutActivity.class));
        return true;
      case ACTION_CHANGE_CAMPUS:
        startActivityForResult(new Intent(this, ChooseCampusHelperActivity.class), ACTION_CHANGE_CAMPUS);
        return true;
      default:
        return super.safeOnOptionsItemSelected(menuItem);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The campus picker has started a new springboard for the new campus.
    if (requestCode == ACTION_CHANGE_CAMPUS && resultCode == RESULT_OK)
    {
      finish();
    }
  }
}
