/*
 * Looks up a class by its fully qualified name; when there is none, it logs a warning and returns
 * null.
 */
package com.melnofen.android.core.j;

import com.melnofen.android.core.f.Logger;

/**
 * Class lookup by name.
 */
public final class ClassUtil
{
  private ClassUtil()
  {
  }

  /** @return the class of that name, or null when there is none */
  public static Class<?> forName(String name)
  {
    try
    {
      // Class.forName also runs the class's static initialisers the first time the class loads.
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      Logger.warning("No class " + name);
      return null;
    }
  }
}
