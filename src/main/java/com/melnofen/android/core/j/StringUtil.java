/*
 * Null-safe emptiness checks. Nothing is trimmed, so a string of only spaces counts as having
 * text.
 */
package com.melnofen.android.core.j;

/**
 * String checks.
 */
public final class StringUtil
{
  private StringUtil()
  {
  }

  /** @return true when the string is null or empty */
  public static boolean isEmpty(String s)
  {
    return s == null || s.length() == 0;
  }

  /** @return true when the string has text */
  public static boolean isNotEmpty(String s)
  {
    return !isEmpty(s);
  }
}
