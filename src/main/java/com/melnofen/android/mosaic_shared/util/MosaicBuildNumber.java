/*
 * Loads build.properties once, when the class is first used, and serves the build number and
 * commit hash with fixed defaults.
 */
package com.melnofen.android.mosaic_shared.util;

import com.melnofen.android.core.f.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The build number and commit hash that the build stamps into build.properties.
 */
public final class MosaicBuildNumber
{
  private static final Properties _build = new Properties();

  static
  {
    // The relative name resolves in this class's package. A missing resource gives null, which
    // try-with-resources skips, leaving the defaults 0 and unknown.
    try (InputStream in = MosaicBuildNumber.class.getResourceAsStream("build.properties"))
    {
      if (in != null)
      {
        _build.load(in);
      }
    }
    catch (IOException ex)
    {
      Logger.warning("No build stamp: " + ex);
    }
  }

  private MosaicBuildNumber()
  {
  }

  public static String getBuildNumber()
  {
    return _build.getProperty("buildNumber", "0");
  }

  public static String getCommitHash()
  {
    return _build.getProperty("commitHash", "unknown");
  }
}
