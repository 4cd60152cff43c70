/*
 * Keeps the hosts as process-wide static values, so whichever caller sets a host changes it for
 * every later request.
 */
package com.melnofen.android.mosaic_shared.request;

/**
 * Hosts the app talks to: the analytics host and the feed host. The feed host comes from the
 * configuration file; the system property mosaic.feedHost overrides it.
 */
public final class MosaicHttpHosts
{
  public static final String _prodAnalytics = "https://analytics.mosaic.invalid";
  public static final String _testAnalytics = "https://analytics-test.mosaic.invalid";

  /**
   * Analytics events report the test host until setAnalyticsHost is called.
   */
  private static String _analyticsHost = _testAnalytics;
  private static String _feedHost;

  private MosaicHttpHosts()
  {
  }

  public static void setAnalyticsHost(String host)
  {
    _analyticsHost = host;
  }

  public static String getAnalyticsHost()
  {
    return _analyticsHost;
  }

  public static void setFeedHost(String host)
  {
    _feedHost = host;
  }

  public static String getFeedHost()
  {
    // Read on every call, so setting the property changes the host for later requests; without it
    // the value is null until AppDescriptor is built.
    return System.getProperty("mosaic.feedHost", _feedHost);
  }
}
