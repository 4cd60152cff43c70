/*
 * Builds, once per process, the app's campus list from the raw configuration resource, and answers
 * which campus and module are current. The current campus name lives in the shared prefs, while
 * each screen's onCreate sets the current module ID on this instance. Building the instance also
 * stores the configuration's feed host in MosaicHttpHosts, so the feed host is unset before the
 * first getAppDescriptor call.
 */
package com.melnofen.android.mosaic_shared.data;

import android.content.Context;

import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.mosaic_assets.R;
import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;
import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app's campuses and modules, read once from res/raw/configuration, with the current campus
 * (from the prefs) and the module whose screen is open.
 */
public class AppDescriptor
{
  private static AppDescriptor _instance;

  private final List<Campus> _campusList = new ArrayList<Campus>();
  private String _currentModuleId;

  private AppDescriptor(JSONObject json)
  {
    MosaicHttpHosts.setFeedHost(json.optString("feedHost"));
    JSONArray campuses = json.optJSONArray("campuses");
    for (int i = 0; campuses != null && i < campuses.length(); i++)
    {
      _campusList.add(new Campus(campuses.optJSONObject(i)));
    }
  }

  /**
   * Synchronized so two callers cannot both build the instance. A resource that cannot be read or
   * parsed throws IllegalStateException, and the next call tries again since _instance stays null.
   */
  public static synchronized AppDescriptor getAppDescriptor(Context context)
  {
    if (_instance == null)
    {
      try
      {
        InputStream in = context.getResources().openRawResource(R.raw.configuration);
        try
        {
          // The \A delimiter makes next() return the whole stream as one token.
          _instance = new AppDescriptor(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        }
        finally
        {
          in.close();
        }
      }
      catch (IOException | JSONException ex)
      {
        throw new IllegalStateException("Unreadable configuration", ex);
      }
    }
    return _instance;
  }

  public List<Campus> getCampusList()
  {
    return _campusList;
  }

  /** @return the campus named in the prefs, else the first one */
  public Campus getCurrentCampus()
  {
    // Names are compared exactly; with an empty campus list the fallback get(0) throws.
    String name = prefs().getCurrentCampus();
    for (Campus campus : _campusList)
    {
      if (campus.getCampusName().equals(name))
      {
        return campus;
      }
    }
    return _campusList.get(0);
  }

  /** @return the module of the current campus whose screen is open, or null */
  public Module getCurrentModule()
  {
    for (Module module : getCurrentCampus().getModules())
    {
      // A null _currentModuleId matches nothing, so the result is then null.
      if (module.getID().equals(_currentModuleId))
      {
        return module;
      }
    }
    return null;
  }

  public void setCurrentModuleId(String moduleId)
  {
    _currentModuleId = moduleId;
  }

  public static void setCurrentCampusName(String campusName)
  {
    prefs().setCurrentCampus(campusName);
  }

  public boolean hasMultipleCampuses()
  {
    return _campusList.size() > 1;
  }

  private static MosaicAndroidPrefs prefs()
  {
    // The application's prefs object must be a MosaicAndroidPrefs, or this cast throws
    // ClassCastException.
    return (MosaicAndroidPrefs) BbApplication.getInstance().getAndroidPrefs();
  }
}
