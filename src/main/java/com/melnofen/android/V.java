package com.melnofen.android;

public class V {

    /**
     * Both constants are compile-time constants, so the compiler copies them into any class that
     * uses them.
     */
    public static final String T = "2016-09-15 12:51";

    public static final boolean I_R = true;

    /**
     * Constructor
     */
    public V()
    {

    }
}
