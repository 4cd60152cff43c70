/*
 * Tests of TCR's resource lookups by key, campus and module; each lookup returns FALLBACK when
 * nothing matches. initializeTCR is called at the start of each test, before any lookup.
 */
package com.melnofen.android.central.waseda_jp;

import com.melnofen.android.mosaic_assets.R;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.util.TCR;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class TCRTest extends AppTest
{
  private static final int FALLBACK = 42;

  @Test
  public void looksUpCampusAndModuleThenCampusThenModuleThenDefaultThenFallsBack()
  {
    TCR.initializeTCR(RuntimeEnvironment.getApplication());
    // The asserted order is campus and module, then campus alone, then module alone, then the
    // plain default, then FALLBACK. Colour lookups with a null module match only at the campus
    // level.
    assertEquals(R.string.mosaic_campus222_module9_events_app_name, TCR.getString("events_app_name", "222", "9", FALLBACK));
    assertEquals(R.string.mosaic_campus222_about_link_url, TCR.getString("about_link_url", "222", "9", FALLBACK));
    assertEquals(R.string.mosaic_module9_no_events, TCR.getString("no_events", "223", "9", FALLBACK));
    assertEquals(R.string.mosaic_i_accept, TCR.getString("i_accept", "223", "9", FALLBACK));
    assertEquals(FALLBACK, TCR.getString("no_events", "223", "1", FALLBACK));
    assertEquals(R.drawable.mosaic_override_88afe4d5343b1ae6fff5aaa75e197365, TCR.getDrawable("sb_events", "222", "9", FALLBACK));
    assertEquals(R.color.mosaic_campus222_aboutGradientEnd, TCR.getColor("aboutGradientEnd", "222", null, FALLBACK));
    assertEquals(FALLBACK, TCR.getColor("aboutGradientEnd", "223", null, FALLBACK));
  }

  @Test
  public void theDescriptorLookupsFollowTheCurrentCampusAndFallBackWithoutOne()
  {
    TCR.initializeTCR(RuntimeEnvironment.getApplication());
    // Without a descriptor, the two-argument lookups return FALLBACK. With a descriptor they
    // follow the current campus in prefs, so switching to Tokorozawa Campus, which has no
    // about_link_url of its own, falls back again.
    TCR.setAppDescriptor(null);
    assertEquals(FALLBACK, TCR.getString("about_link_url", FALLBACK));
    TCR.setAppDescriptor(AppDescriptor.getAppDescriptor(RuntimeEnvironment.getApplication()));
    assertEquals(R.string.mosaic_campus222_about_link_url, TCR.getString("about_link_url", FALLBACK));
    prefs().setCurrentCampus("Tokorozawa Campus");
    assertEquals(FALLBACK, TCR.getString("about_link_url", FALLBACK));
  }
}
