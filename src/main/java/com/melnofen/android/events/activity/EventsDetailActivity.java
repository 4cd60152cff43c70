/*
 * Fills the detail screen from the launching intent's extras. The title, date text and location go
 * into text views, and the event colour becomes a strip's background.
 */
package com.melnofen.android.events.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melnofen.android.events.R;
import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;
import com.melnofen.android.mosaic_shared.util.InterModuleConstants;

/**
 * Shows the event that InterModuleConstants.kickToEventsDetailActivity hands on.
 */
public class EventsDetailActivity extends MosaicFragmentActivity
{
  @Override
  public int getLayout()
  {
    return R.layout.events_detail;
  }

  @Override
  public void safeOnCreate(Bundle savedInstanceState)
  {
    super.safeOnCreate(savedInstanceState);
    // Every value comes from extras, so the screen loads no data. A missing string extra yields
    // null, which TextView shows as empty.
    Intent intent = getIntent();
    ((TextView) findViewById(R.id.events_detail_title)).setText(intent.getStringExtra(InterModuleConstants.EVENT_TITLE));
    ((TextView) findViewById(R.id.events_detail_date)).setText(intent.getStringExtra(InterModuleConstants.EVENT_DATE_TEXT));
    ((TextView) findViewById(R.id.events_detail_location)).setText(intent.getStringExtra(InterModuleConstants.EVENT_LOCATION));
    // A missing colour extra falls back to 0, which as an ARGB value is fully transparent.
    findViewById(R.id.events_detail_color).setBackgroundColor(intent.getIntExtra(InterModuleConstants.EVENT_COLOR, 0));
  }
}
