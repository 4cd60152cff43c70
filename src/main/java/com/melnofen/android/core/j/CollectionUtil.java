/*
 * Null-tolerant collection checks: size treats null as 0, and isNotEmpty builds on size, so null
 * counts as empty.
 */
package com.melnofen.android.core.j;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionUtil
{
  private CollectionUtil()
  {
  }

  public static <T> List<T> newList()
  {
    // Each call returns a new, mutable ArrayList.
    return new ArrayList<T>();
  }

  /** @return true when the collection holds at least one element */
  public static boolean isNotEmpty(Collection<?> c)
  {
    return size(c) > 0;
  }

  /** @return the size, 0 for null */
  public static int size(Collection<?> c)
  {
    return c == null ? 0 : c.size();
  }
}
