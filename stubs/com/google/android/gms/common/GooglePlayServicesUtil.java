/*
 * Stand-in for Google Play services' availability check (not served): available (0) unless a
 * test's own call sets another code; the error dialog says the services are missing.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil
{
  private static int _availability = 0;

  private GooglePlayServicesUtil()
  {
  }

  public static void setAvailabilityForTest(int code)
  {
    _availability = code;
  }

  /** @return 0 when Google Play services are available, else the error code */
  public static int isGooglePlayServicesAvailable(Context context)
  {
    return _availability;
  }

  /** @return the dialog telling the user about that error */
  public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener)
  {
    // requestCode goes unused: this dialog only shows a message, where the library's has a button
    // that resolves the error.
    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Google Play services")
        .setMessage("This app needs Google Play services, which are missing from this device (error " + errorCode + ").")
        .create();
    dialog.setOnCancelListener(cancelListener);
    return dialog;
  }
}
