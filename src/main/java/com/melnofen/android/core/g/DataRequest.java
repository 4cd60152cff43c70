/*
 * Immutable pair of a URL and the class its response becomes. toString gives the bare URL, so a
 * request prints as its URL in log lines such as EventsBaseListFragment.handleTaskException's.
 */
package com.melnofen.android.core.g;

/**
 * A feed request: the URL to fetch and the response class its body becomes.
 */
public class DataRequest
{
  private final String _url;
  private final Class<?> _responseClass;

  public DataRequest(String url, Class<?> responseClass)
  {
    _url = url;
    _responseClass = responseClass;
  }

  public String getUrl()
  {
    return _url;
  }

  public Class<?> getResponseClass()
  {
    return _responseClass;
  }

  @Override
  public String toString()
  {
    return _url;
  }
}
