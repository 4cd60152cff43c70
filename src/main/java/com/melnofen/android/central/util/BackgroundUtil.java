/*
 * Paints a view with a three-colour gradient running top to bottom. Each colour is looked up by
 * screen name, with the app's gradient_start, gradient_center and gradient_end colours as
 * fallbacks. The two public methods only choose the screen name.
 */
package com.melnofen.android.central.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.melnofen.android.central.R;
import com.melnofen.android.mosaic_shared.util.TCR;

/**
 * Gradient backgrounds from the campus's TCR colours.
 */
public final class BackgroundUtil
{
  private BackgroundUtil()
  {
  }

  public static void setupAboutScreenBackground(Context context, View view)
  {
    setupBackground(context, view, "about");
  }

  public static void setupSpringboardBackground(Context context, View view)
  {
    setupBackground(context, view, "springboard");
  }

  private static void setupBackground(Context context, View view, String screen)
  {
    Resources res = context.getResources();
    // Each key is the screen name plus a suffix, so "springboard" gives
    // "springboardGradientStart". Each id that TCR.getColor returns is turned into an ARGB value
    // by Resources.getColor.
    int[] colors = {
        res.getColor(TCR.getColor(screen + "GradientStart", R.color.gradient_start)),
        res.getColor(TCR.getColor(screen + "GradientCenter", R.color.gradient_center)),
        res.getColor(TCR.getColor(screen + "GradientEnd", R.color.gradient_end))
    };
    view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
  }
}
