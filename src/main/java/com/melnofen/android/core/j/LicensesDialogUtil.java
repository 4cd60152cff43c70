/*
 * Shows one dialog that lists each component name above its licence text, with an OK button.
 */
package com.melnofen.android.core.j;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The open-source licences dialog.
 */
public final class LicensesDialogUtil
{
  private LicensesDialogUtil()
  {
  }

  /** Lists each component with its licence. */
  public static AlertDialog show(Activity activity, String[] components, String[] licenses)
  {
    StringBuilder text = new StringBuilder();
    // The two arrays are paired by index, so licenses needs at least as many entries as
    // components. Components A and B with licences x and y give A, x, a blank line, B, y, because
    // trim drops the final blank lines.
    for (int i = 0; i < components.length; i++)
    {
      text.append(components[i]).append('\n').append(licenses[i]).append("\n\n");
    }
    return new AlertDialog.Builder(activity).setMessage(text.toString().trim())
        .setPositiveButton(android.R.string.ok, null).show();
  }
}
