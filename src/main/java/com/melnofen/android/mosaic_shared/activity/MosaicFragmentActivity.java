/*
 * Base class of the module screens. onCreate records which module the screen belongs to from the
 * intent's MODULE_ID extra, points TCR at the app descriptor, inflates the subclass's getLayout
 * and then calls safeOnCreate. Subclasses override the safe* hooks, and the framework callbacks
 * log their exceptions instead of letting them crash the screen. onResume and onPause bracket a
 * session and send resume and pause analytics events.
 */
package com.melnofen.android.mosaic_shared.activity;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.core.e.LocalyticsActivity;
import com.melnofen.android.core.e.LocalyticsSession;
import com.melnofen.android.core.f.Logger;
import com.melnofen.android.mosaic_shared.analytics.MosaicAnalyticsUtil;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.data.Module;
import com.melnofen.android.mosaic_shared.util.TCR;

/**
 * Base screen: sets up TCR for the current campus and module before the layout is inflated, runs
 * the safe* methods inside try/catch, and keeps the Localytics session and analytics.
 */
public abstract class MosaicFragmentActivity extends SherlockFragmentActivity implements LocalyticsActivity
{
  public abstract int getLayout();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    AppDescriptor descriptor = AppDescriptor.getAppDescriptor(this);
    // Overwrites the descriptor's shared module ID, so getCurrentModule answers for the screen
    // created last; a missing extra sets it to null.
    descriptor.setCurrentModuleId(getIntent().getStringExtra(Module.MODULE_ID));
    TCR.initializeTCR(this);
    TCR.setAppDescriptor(descriptor);
    setContentView(getLayout());
    try
    {
      safeOnCreate(savedInstanceState);
    }
    catch (Exception ex)
    {
      // The screen stays open with its layout but without whatever safeOnCreate had not yet done.
      Logger.error("Error creating " + getClass().getSimpleName() + ": " + ex);
    }
  }

  public void safeOnCreate(Bundle savedInstanceState)
  {
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    try
    {
      return safeOnCreateOptionsMenu(menu);
    }
    catch (Exception ex)
    {
      Logger.error("Error creating the menu of " + getClass().getSimpleName() + ": " + ex);
      // Returning false tells Android not to show the menu.
      return false;
    }
  }

  public boolean safeOnCreateOptionsMenu(Menu menu)
  {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    try
    {
      return safeOnOptionsItemSelected(item);
    }
    catch (Exception ex)
    {
      Logger.error("Error handling a menu item of " + getClass().getSimpleName() + ": " + ex);
      // False lets the item fall through to the default handling.
      return false;
    }
  }

  /** The home item goes back to the main screen. */
  public boolean safeOnOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      // CLEAR_TOP finishes the screens above an existing main screen in the task.
      startActivity(new Intent(this, BbApplication.getInstance().getMainActivityClass())
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
      return true;
    }
    return false;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    LocalyticsSession.open(this);
    MosaicAnalyticsUtil.doResumeAnalyticsEvent(this);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    LocalyticsSession.close(this);
    MosaicAnalyticsUtil.doPauseAnalyticsEvent(this);
  }
}
