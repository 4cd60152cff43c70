/*
 * Stand-in for the events and map-points feed, which can't be had here: a small JDK http server
 * that answers from a JSON data file (stubs/feed-data.json). An event's days are offsets from
 * today ("day", "endDay", with "HH:mm" times), so the sample always falls in the range the list
 * asks for. GET /events?campus=&start=&end=[&calendar=][&category=] gives the campus's events that
 * overlap [start, end) (milliseconds); GET /mappoints?campus= gives the campus's map points.
 */
package com.melnofen.android.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FeedServer
{
  private final HttpServer _server;
  private final JSONObject _data;

  /** Serves the data file on the port (0 for a free one) of this machine's loopback address. */
  public FeedServer(File data, int port) throws IOException, JSONException
  {
    _data = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
    _server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    _server.createContext("/events", exchange -> answer(exchange, "events"));
    _server.createContext("/mappoints", exchange -> answer(exchange, "points"));
    _server.start();
  }

  public String getHost()
  {
    return "http://localhost:" + _server.getAddress().getPort();
  }

  public void stop()
  {
    _server.stop(0);
  }

  private void answer(HttpExchange exchange, String kind) throws IOException
  {
    byte[] body;
    int status = 200;
    try
    {
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      body = new JSONObject().put(kind, "events".equals(kind) ? events(query) : points(query)).toString().getBytes(StandardCharsets.UTF_8);
    }
    catch (JSONException | RuntimeException ex)
    {
      status = 400;
      body = String.valueOf(ex).getBytes(StandardCharsets.UTF_8);
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody())
    {
      out.write(body);
    }
  }

  private JSONArray events(Map<String, String> query) throws JSONException
  {
    long start = Long.parseLong(query.get("start"));
    long end = Long.parseLong(query.get("end"));
    JSONArray events = new JSONArray();
    JSONArray all = _data.optJSONArray("events");
    for (int i = 0; all != null && i < all.length(); i++)
    {
      JSONObject event = new JSONObject(all.getJSONObject(i).toString());
      long eventStart = millis(event.getInt("day"), event.getString("start"));
      long eventEnd = millis(event.optInt("endDay", event.getInt("day")), event.getString("end"));
      if (matches(event, query, "campus") && matches(event, query, "calendar") && matches(event, query, "category")
          && eventStart < end && eventEnd > start)
      {
        events.put(event.put("start", eventStart).put("end", eventEnd));
      }
    }
    return events;
  }

  private JSONArray points(Map<String, String> query) throws JSONException
  {
    JSONArray points = new JSONArray();
    JSONArray all = _data.optJSONArray("points");
    for (int i = 0; all != null && i < all.length(); i++)
    {
      if (matches(all.getJSONObject(i), query, "campus"))
      {
        points.put(all.getJSONObject(i));
      }
    }
    return points;
  }

  private static boolean matches(JSONObject item, Map<String, String> query, String key)
  {
    return !query.containsKey(key) || query.get(key).equals(item.optString(key));
  }

  private static long millis(int dayOffset, String time)
  {
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, dayOffset);
    day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
    day.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)));
    day.set(Calendar.SECOND, 0);
    day.set(Calendar.MILLISECOND, 0);
    return day.getTimeInMillis();
  }

  private static Map<String, String> query(String raw)
  {
    Map<String, String> query = new HashMap<String, String>();
    for (String pair : raw == null ? new String[0] : raw.split("&"))
    {
      int eq = pair.indexOf('=');
      query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
          URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return query;
  }
}
