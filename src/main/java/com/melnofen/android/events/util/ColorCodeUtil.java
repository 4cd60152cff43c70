/*
 * Turns colour codes into ARGB ints, trying each code in order and falling back to grey.
 */
package com.melnofen.android.events.util;

import android.graphics.Color;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.j.StringUtil;

/**
 * Event colours.
 */
public final class ColorCodeUtil
{
  public static final int DEFAULT_COLOR = Color.GRAY;

  private ColorCodeUtil()
  {
  }

  /** @return the first of the two colour codes that parses, else the default colour */
  public static int getColorWithFallback(String colorCode, String fallbackColorCode)
  {
    for (String code : new String[] {colorCode, fallbackColorCode})
    {
      if (StringUtil.isNotEmpty(code))
      {
        try
        {
          // For example, with ("#zz", "#FF0000") the first code throws, is logged and skipped, and
          // red is returned. Two empty codes give DEFAULT_COLOR.
          return Color.parseColor(code);
        }
        catch (IllegalArgumentException ex)
        {
          Logger.warning("Bad colour code " + code);
        }
      }
    }
    return DEFAULT_COLOR;
  }
}
