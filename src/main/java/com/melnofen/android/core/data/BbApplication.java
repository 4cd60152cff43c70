/*
 * Application base class. It records itself as the shared instance when it is constructed, sets
 * the log tag and package, and in onCreate logs the start and calls the subclass's image-loader
 * setup.
 */
package com.melnofen.android.core.data;

import android.app.Application;

import com.melnofen.android.core.f.Logger;

/**
 * Base application: holds the single instance, the log tag, the app package and the school id.
 */
public abstract class BbApplication extends Application
{
  private static BbApplication _instance;

  private String _packageName;
  private String _schoolID;

  public BbApplication()
  {
    // The instance is set in the constructor, so getInstance returns null only before the
    // framework has built the application object.
    _instance = this;
  }

  public static BbApplication getInstance()
  {
    return _instance;
  }

  protected void initializeApp(String logTag, String packageName)
  {
    Logger._tag = logTag;
    _packageName = packageName;
  }

  protected void setSchoolID(String schoolID)
  {
    _schoolID = schoolID;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    // initializeApp and setSchoolID must run before this line, or it logs "Starting null for
    // school null".
    Logger.debug("Starting " + _packageName + " for school " + _schoolID);
    initUniversalImageLoader();
  }

  public abstract void initUniversalImageLoader();

  public abstract Object getAndroidPrefs();

  public abstract Class<?> getMainActivityClass();
}
