/*
 * Serves feed requests through one process-wide instance. enqueueRequest hands each request to a
 * single background thread, which loads the body from the cache or over HTTP and builds the
 * request's response class from it. The result is posted to the main thread and sent out on the
 * bus there. A failure becomes the response class's nested Error and is posted the same way, so
 * subscribers receive results on the main thread, in the order requests were enqueued.
 */
package com.melnofen.android.mosaic_shared.request;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.g.DataRequest;
import com.squareup.otto.Bus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs feed requests off the main thread and posts each response, or its response class's Error,
 * on the bus on the main thread. Bodies are cached by URL.
 */
public class MosaicDataRequestor
{
  private static final MosaicDataRequestor _instance = new MosaicDataRequestor();

  private final Bus _bus = new Bus();
  private final Handler _mainHandler = new Handler(Looper.getMainLooper());
  private final Map<String, String> _cache = new ConcurrentHashMap<String, String>();
  /**
   * Not final because clearRequests replaces it.
   */
  private ExecutorService _executor = Executors.newSingleThreadExecutor();

  public static MosaicDataRequestor getInstance()
  {
    return _instance;
  }

  public Bus getBus()
  {
    return _bus;
  }

  /**
   * Synchronized with clearRequests so _executor is read and replaced under the same lock.
   */
  public synchronized void enqueueRequest(final DataRequest request)
  {
    Logger.debug("Enqueuing " + request);
    _executor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        final Object response = load(request);
        _mainHandler.post(new Runnable()
        {
          @Override
          public void run()
          {
            // The bus hands the object to subscribers of its type; when none is registered, such
            // as a screen that is paused, it is not delivered.
            _bus.post(response);
          }
        });
      }
    });
  }

  private Object load(DataRequest request)
  {
    try
    {
      String body = _cache.get(request.getUrl());
      if (body == null)
      {
        body = get(request.getUrl());
        // The body is cached before parsing, so a body that fails to parse stays cached and the
        // same URL fails again until clearCache; HTTP failures cache nothing.
        _cache.put(request.getUrl(), body);
      }
      return request.getResponseClass().getConstructor(String.class).newInstance(body);
    }
    catch (Exception ex)
    {
      // Reflection wraps a constructor's own exception, so it is unwrapped to report the parse
      // error itself.
      Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
      Logger.error("Request failed: " + request + ": " + cause);
      try
      {
        // Builds ResponseClass$Error with (Throwable, DataRequest). A response class without one
        // makes this throw on the background thread, and nothing is posted.
        return Class.forName(request.getResponseClass().getName() + "$Error")
            .getConstructor(Throwable.class, DataRequest.class).newInstance(cause, request);
      }
      catch (ReflectiveOperationException noError)
      {
        throw new IllegalStateException(noError);
      }
    }
  }

  private static String get(String url) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try
    {
      // Any status other than 200 fails the request.
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
      {
        throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
      }
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0;)
      {
        out.write(buffer, 0, n);
      }
      // The body is decoded as UTF-8 whatever the response headers say.
      return out.toString("UTF-8");
    }
    finally
    {
      connection.disconnect();
    }
  }

  /** Drops the requests not yet started. */
  public synchronized void clearRequests()
  {
    // shutdownNow also interrupts the thread running a request; a fresh executor takes later
    // requests.
    _executor.shutdownNow();
    _executor = Executors.newSingleThreadExecutor();
  }

  public void clearCache()
  {
    _cache.clear();
  }
}
