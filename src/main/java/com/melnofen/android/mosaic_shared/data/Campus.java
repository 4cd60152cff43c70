/*
 * Reads one campus object of the configuration into read-only fields and builds its modules in
 * configuration order. Each module gets a back reference to this campus for its TCR lookups.
 */
package com.melnofen.android.mosaic_shared.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A campus of the app and its modules, read from the configuration file.
 */
public class Campus
{
  private final String _id;
  private final String _name;
  private final String _aboutLink;
  private final String _supportEmail;
  private final boolean _madeWithLove;
  private final boolean _hasIcon;
  private final List<Module> _modules = new ArrayList<Module>();

  Campus(JSONObject json)
  {
    // Missing keys read as empty strings, and missing flags as false.
    _id = json.optString("id");
    _name = json.optString("name");
    _aboutLink = json.optString("aboutLink");
    _supportEmail = json.optString("supportEmail");
    _madeWithLove = json.optBoolean("madeWithLove");
    _hasIcon = json.optBoolean("hasIcon");
    JSONArray modules = json.optJSONArray("modules");
    // A campus without a modules array gets an empty module list.
    for (int i = 0; modules != null && i < modules.length(); i++)
    {
      _modules.add(new Module(this, modules.optJSONObject(i)));
    }
  }

  public String getCampusID()
  {
    return _id;
  }

  public String getCampusName()
  {
    return _name;
  }

  public String getCampusAboutLink()
  {
    return _aboutLink;
  }

  public String getCampusSupportEmail()
  {
    return _supportEmail;
  }

  public boolean getMadeWithLove()
  {
    return _madeWithLove;
  }

  public boolean getCampusHasIcon()
  {
    return _hasIcon;
  }

  public List<Module> getModules()
  {
    return _modules;
  }
}
