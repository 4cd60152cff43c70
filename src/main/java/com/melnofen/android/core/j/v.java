package com.melnofen.android.core.j;

/**
 * String checks.
 */
public final class v
{
  private v()
  {
  }

  /** @return true when the string is null or empty */
  public static boolean a(String s)
  {
    return s == null || s.length() == 0;
  }

  /** @return true when the string has text */
  public static boolean b(String s)
  {
    return !a(s);
  }
}
