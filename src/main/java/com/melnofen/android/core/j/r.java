package com.melnofen.android.core.j;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages.
 */
public final class r
{
  private r()
  {
  }

  public static void a(Activity activity, int resId)
  {
    Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
  }
}
