/*
 * Sets up the Waseda application. The constructor registers the logcat tag, package name and
 * school ID with the base application, then points analytics at a production or test host. The
 * overrides supply the image loader setup, a single shared preferences object and the class of the
 * main activity.
 */
package com.melnofen.android.central.waseda_jp;

import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.core.j.BuildUtil;
import com.melnofen.android.core.j.ClassUtil;
import com.melnofen.android.core.j.ImageLoaderUtil;
import com.melnofen.android.mosaic_shared.request.MosaicHttpHosts;
import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Waseda_jpApplication extends BbApplication
{
  /**************************************************************
   * Constants
   **************************************************************/

  public static final String LOGCAT_TAG = "BbWaseda_jp";
  public static final String SCHOOL_ID = "waseda_jp";

  /**************************************************************
   * Data Members
   **************************************************************/

  protected static MosaicAndroidPrefs _mosaicAndroidPrefs;

  /**************************************************************
   * Constructor
   **************************************************************/

  public Waseda_jpApplication()
  {
    super();
    // The tag and package name go to the base class first; the school ID and the analytics host
    // are set later in the same constructor.
    initializeApp(LOGCAT_TAG, "com.melnofen.android.central.waseda_jp");
    setSchoolID(SCHOOL_ID);
    
    // The analytics host is chosen once, when the application object is built; a later change in
    // BuildUtil.isRelease() is not picked up.
    if(BuildUtil.isRelease())
    {
        // Use prod analytics.
        MosaicHttpHosts.setAnalyticsHost(MosaicHttpHosts._prodAnalytics);
    }
    else
    {
        // otherwise, use test.
        MosaicHttpHosts.setAnalyticsHost(MosaicHttpHosts._testAnalytics);
    }
  }
  
  /**************************************************************
   * Overrides
   **************************************************************/
  
  @Override
  public void initUniversalImageLoader()
  {
      // The configuration carries only the builder's defaults and is built from the application
      // context, not from an activity context.
      ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());
      ImageLoaderUtil.init(config.build());
  }

  @Override
  public MosaicAndroidPrefs getAndroidPrefs()
  {
    // The object is created lazily on the first call and kept in a static field, so later calls
    // from any instance return that same object.
    if (_mosaicAndroidPrefs == null)
    {
      _mosaicAndroidPrefs = new MosaicAndroidPrefs(getApplicationContext());
    }
    return _mosaicAndroidPrefs;
  }

  @Override
  public Class<?> getMainActivityClass()
  {
    // The main activity is looked up through ClassUtil.forName by its full class name, not
    // referenced as a class literal.
    return ClassUtil.forName("com.melnofen.android.central.activity.SpringboardActivity");
  }
}
