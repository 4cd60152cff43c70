/*
 * Stand-in for the event bus library: registered objects get each posted event in their @k
 * methods whose parameter type matches it, on the main thread.
 */
package com.c.a;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Bus
{
  private final List<Object> _subscribers = new CopyOnWriteArrayList<Object>();
  private final Handler _mainHandler = new Handler(Looper.getMainLooper());

  public void register(Object subscriber)
  {
    if (!_subscribers.contains(subscriber))
    {
      _subscribers.add(subscriber);
    }
  }

  public void unregister(Object subscriber)
  {
    _subscribers.remove(subscriber);
  }

  public void post(final Object event)
  {
    _mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        for (Object subscriber : _subscribers)
        {
          deliver(subscriber, event);
        }
      }
    });
  }

  private static void deliver(Object subscriber, Object event)
  {
    for (Method method : subscriber.getClass().getMethods())
    {
      Class<?>[] params = method.getParameterTypes();
      if (method.isAnnotationPresent(k.class) && params.length == 1 && params[0].isInstance(event))
      {
        try
        {
          method.invoke(subscriber, event);
        }
        catch (Exception ex)
        {
          throw new RuntimeException(ex);
        }
      }
    }
  }
}
