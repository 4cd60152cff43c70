package com.melnofen.android.core.j;

/**
 * Class lookup by name.
 */
public final class b
{
  private b()
  {
  }

  /** @return the class of that name, or null when there is none */
  public static Class<?> a(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      com.melnofen.android.core.f.b.c("No class " + name);
      return null;
    }
  }
}
