package com.melnofen.android.core.e;

import android.app.Activity;

import com.melnofen.android.core.f.b;

/**
 * Stand-in for the Localytics session of an activity: Localytics is an outside service, not
 * rebuilt here, so the session is written to the log.
 */
public final class d
{
  private d()
  {
  }

  /** On resume: opens the session. */
  public static void b(Activity activity)
  {
    b.b("Localytics session open: " + activity.getClass().getSimpleName());
  }

  /** On pause: closes the session. */
  public static void a(Activity activity)
  {
    b.b("Localytics session close: " + activity.getClass().getSimpleName());
  }
}
