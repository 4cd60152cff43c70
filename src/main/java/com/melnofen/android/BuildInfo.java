/*
 * Compile-time build flags: a build stamp and whether this is a release build, which
 * BuildUtil.isRelease reads.
 */
package com.melnofen.android;

public class BuildInfo {

    /**
     * Both constants are compile-time constants, so the compiler copies them into any class that
     * uses them.
     */
    public static final String BUILD_TIME = "2016-09-15 12:51";

    public static final boolean IS_RELEASE = true;

    /**
     * Constructor
     */
    public BuildInfo()
    {

    }
}
