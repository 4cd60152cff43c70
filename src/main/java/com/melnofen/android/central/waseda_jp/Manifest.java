package com.melnofen.android.central.waseda_jp;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Prefixed with this app's own package, so the permission name belongs to this app alone.
     */
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="com.melnofen.android.central.waseda_jp.permission.MAPS_RECEIVE";
    }
}
