/*
 * Wraps a private preferences file. The campus name stored here is what
 * AppDescriptor.getCurrentCampus matches against, and this class never clears the opt-in flag once
 * it is set.
 */
package com.melnofen.android.mosaic_shared.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnofen.android.mosaic_shared.data.AppDescriptor;

/**
 * The app's stored settings: the current campus and whether the opt-in dialog has been shown.
 */
public class MosaicAndroidPrefs
{
  private static final String CURRENT_CAMPUS = "current_campus";
  private static final String OPT_IN_DIALOG_DISPLAYED = "opt_in_dialog_displayed";

  private final Context _context;
  private final SharedPreferences _prefs;

  public MosaicAndroidPrefs(Context context)
  {
    _context = context;
    _prefs = context.getSharedPreferences("mosaic_prefs", Context.MODE_PRIVATE);
  }

  /** @return the current campus's name; the first campus until one is chosen */
  public String getCurrentCampus()
  {
    String name = _prefs.getString(CURRENT_CAMPUS, null);
    // Reads the descriptor's first campus each time nothing is stored, without storing it.
    return name != null ? name : AppDescriptor.getAppDescriptor(_context).getCampusList().get(0).getCampusName();
  }

  public void setCurrentCampus(String campusName)
  {
    // commit writes synchronously, so the next getCurrentCampus reads the new campus back.
    _prefs.edit().putString(CURRENT_CAMPUS, campusName).commit();
  }

  public boolean hasOptInDialogBeenDisplayed()
  {
    return _prefs.getBoolean(OPT_IN_DIALOG_DISPLAYED, false);
  }

  public void setOptInDialogDisplayed()
  {
    _prefs.edit().putBoolean(OPT_IN_DIALOG_DISPLAYED, true).commit();
  }
}
