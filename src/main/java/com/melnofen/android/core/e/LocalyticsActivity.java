package com.melnofen.android.core.e;

/**
 * An activity that keeps a Localytics session.
 */
public interface LocalyticsActivity
{
}
