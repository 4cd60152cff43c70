/*
 * Shows a short toast on the given activity from a string resource id.
 */
package com.melnofen.android.core.j;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages.
 */
public final class ToastUtil
{
  private ToastUtil()
  {
  }

  public static void show(Activity activity, int resId)
  {
    Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
  }
}
