/*
 * Builds and shows alert dialogs. One kind has a single OK button. The other has an accept button
 * that starts a given intent from the activity and a decline button that only closes the dialog.
 */
package com.melnofen.android.core.j;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Alert dialogs.
 */
public final class DialogUtil
{
  private DialogUtil()
  {
  }

  public static AlertDialog showAlert(Activity activity, String message)
  {
    return new AlertDialog.Builder(activity).setMessage(message)
        .setPositiveButton(android.R.string.ok, null).show();
  }

  /** Shows the message; its accept button starts the intent. */
  public static AlertDialog showAlert(final Activity activity, String message, String accept, String decline, final Intent intent)
  {
    // activity and intent are final so that the anonymous listener can use them. A button with a
    // null listener just dismisses the dialog.
    return new AlertDialog.Builder(activity).setMessage(message)
        .setPositiveButton(accept, new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            activity.startActivity(intent);
          }
        })
        .setNegativeButton(decline, null).show();
  }
}
