/*
 * Hosts the events list. On first creation it resets the shared date range and adds an
 * EventsEventListFragment whose arguments are this activity's intent extras, such as COLOR_CODE.
 */
package com.melnofen.android.events.activity;

import android.os.Bundle;

import com.melnofen.android.events.R;
import com.melnofen.android.events.fragment.EventsEventListFragment;
import com.melnofen.android.events.util.EventsCallBuilderUtil;
import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;

/**
 * The events module's screen: the events list, whose arguments are this screen's intent extras.
 */
public class EventsListActivity extends MosaicFragmentActivity
{
  @Override
  public int getLayout()
  {
    return R.layout.events_screen;
  }

  @Override
  public void safeOnCreate(Bundle savedInstanceState)
  {
    super.safeOnCreate(savedInstanceState);
    // After a recreation the fragment manager restores the fragment, so adding another here would
    // put two lists in the container; the range is also left as it was.
    if (savedInstanceState == null)
    {
      EventsCallBuilderUtil.resetToDefaultRange();
      EventsEventListFragment fragment = new EventsEventListFragment();
      fragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().add(R.id.events_fragment_container, fragment).commit();
    }
  }
}
