/*
 * Describes one module of a campus: its ID, handle, screen class name and configuration object.
 * The handle keys the TCR lookups for its label, icon and dialog texts, each falling back to a
 * shared resource. getIntent starts the module's screen with MODULE_ID set, which
 * MosaicFragmentActivity reads to make this module current.
 */
package com.melnofen.android.mosaic_shared.data;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.core.j.ClassUtil;
import com.melnofen.android.mosaic_assets.R;
import com.melnofen.android.mosaic_shared.util.TCR;

import org.json.JSONObject;

/**
 * A module of a campus, read from the configuration file.
 */
public class Module
{
  /** Intent extra naming the module whose screen is started. */
  public static final String MODULE_ID = "MODULE_ID";

  private final Campus _campus;
  private final String _id;
  private final String _internalHandle;
  private final String _activityClassName;
  private final JSONObject _configuration;

  Module(Campus campus, JSONObject json)
  {
    _campus = campus;
    _id = json.optString("id");
    _internalHandle = json.optString("handle");
    _activityClassName = json.optString("activity");
    // An absent configuration becomes an empty object, so containsConfiguration and
    // getModuleConfiguration need no null checks; a missing key gives null from opt.
    _configuration = json.optJSONObject("configuration") == null ? new JSONObject() : json.optJSONObject("configuration");
  }

  public String getID()
  {
    return _id;
  }

  public String getInternalHandle()
  {
    return _internalHandle;
  }

  /** @return the intent that starts the module's screen, or null when the app has no such screen */
  public Intent getIntent()
  {
    Class<?> target = ClassUtil.forName(_activityClassName);
    return target == null ? null : new Intent(BbApplication.getInstance(), target).putExtra(MODULE_ID, _id);
  }

  public String getLabelStr(Context context)
  {
    // The inner lookup is resolved first. For handle maps the result is maps_app_name if present,
    // else maps_app_label, else mosaic_central_app_name; TCR returns a resource ID that getString
    // then loads.
    return context.getString(TCR.getString(_internalHandle + "_app_name", _campus, this,
        TCR.getString(_internalHandle + "_app_label", _campus, this, R.string.mosaic_central_app_name)));
  }

  public int getImageRef()
  {
    // For handle maps the drawable key is sb_maps.
    return TCR.getDrawable("sb_" + _internalHandle, _campus, this, R.drawable.mosaic_app_icon);
  }

  public boolean containsConfiguration(String key)
  {
    return _configuration.has(key);
  }

  public Object getModuleConfiguration(String key)
  {
    return _configuration.opt(key);
  }

  public int getDialogText()
  {
    // These dialog getters return resource IDs, not text.
    return TCR.getString("dialog_text", _campus, this, R.string.mosaic_dialog_text);
  }

  public int getDialogAcceptLabel()
  {
    return TCR.getString("dialog_accept_label", _campus, this, R.string.mosaic_dialog_accept_label);
  }

  public int getDialogDeclineLabel()
  {
    return TCR.getString("dialog_decline_label", _campus, this, R.string.mosaic_dialog_decline_label);
  }

  @Override
  public String toString()
  {
    return "Module " + _internalHandle + " (" + _id + ") of campus " + _campus.getCampusID();
  }
}
