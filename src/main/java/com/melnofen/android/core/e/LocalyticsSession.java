/*
 * Logs when a session opens and closes for an activity, naming the activity by its simple class
 * name, as in "Localytics session open: SpringboardActivity".
 */
package com.melnofen.android.core.e;

import android.app.Activity;

import com.melnofen.android.core.f.Logger;

/**
 * Stand-in for the Localytics session of an activity: Localytics is an outside service, not
 * rebuilt here, so the session is written to the log.
 */
public final class LocalyticsSession
{
  private LocalyticsSession()
  {
  }

  /** On resume: opens the session. */
  public static void open(Activity activity)
  {
    // A null activity throws NullPointerException from getClass.
    Logger.debug("Localytics session open: " + activity.getClass().getSimpleName());
  }

  /** On pause: closes the session. */
  public static void close(Activity activity)
  {
    Logger.debug("Localytics session close: " + activity.getClass().getSimpleName());
  }
}
