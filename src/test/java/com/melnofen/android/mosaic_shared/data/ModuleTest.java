/*
 * Checks that launching a campus module whose JSON gives it only an id and a handle, and so no
 * intent, starts no activity and logs an error naming the module and campus.
 */
package com.melnofen.android.mosaic_shared.data;

import android.content.Intent;

import com.melnofen.android.central.activity.SpringboardActivity;
import com.melnofen.android.central.util.SpringboardGridFragmentUtil;
import com.melnofen.android.central.waseda_jp.AppTest;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModuleTest extends AppTest
{
  @Test
  public void aModuleWithoutAScreenIsLoggedNotStarted() throws Exception
  {
    Campus campus = new Campus(new JSONObject("{\"id\": \"222\", \"modules\": [{\"id\": \"4\", \"handle\": \"news\"}]}"));
    Module news = campus.getModules().get(0);
    assertNull(news.getIntent());
    SpringboardActivity activity = start(SpringboardActivity.class, new Intent(Intent.ACTION_MAIN));
    SpringboardGridFragmentUtil.launchModule(news, activity, false);
    assertNull(shadowOf(activity).getNextStartedActivity());
    // The log is the failure message, so a mismatch shows what was written; news, 4 and 222 come
    // from the JSON above.
    assertTrue(log(), log().contains("Error: intent was null for bean Module news (4) of campus 222"));
  }
}
