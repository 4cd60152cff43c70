package com.melnofen.android.core.j;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class e
{
  private e()
  {
  }

  public static <T> List<T> a()
  {
    return new ArrayList<T>();
  }

  /** @return true when the collection holds at least one element */
  public static boolean b(Collection<?> c)
  {
    return c(c) > 0;
  }

  /** @return the size, 0 for null */
  public static int c(Collection<?> c)
  {
    return c == null ? 0 : c.size();
  }
}
