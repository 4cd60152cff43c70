/*
 * Maps themable resource names to Android resource IDs, picking the most specific entry for a
 * campus and module and otherwise falling back to an ID the caller supplies. initializeTCR builds
 * one set of static name-to-ID maps for drawables, strings and colors and stores the Context.
 * setAppDescriptor stores the AppDescriptor whose current campus and module feed the getters that
 * take only a name and a fallback. Every public getter goes through getResource, which builds up
 * to four candidate keys from the name and the IDs and returns the first mapped ID, or 0, which
 * the getter swaps for its fallback. initializeTCR must run before any lookup, and the descriptor
 * must be set before the name-only getters are used, or every result is the fallback.
 */
package com.melnofen.android.mosaic_shared.util;

import android.content.Context;

import com.melnofen.android.core.f.Logger;
import com.melnofen.android.mosaic_assets.R;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.data.Campus;
import com.melnofen.android.mosaic_shared.data.Module;

import java.util.HashMap;

/**
 * Resolves themable drawables, colors and strings that can be overridden
 * on a per campus and per module basis, falling back to local resources.
 * Initialize this class prior to your layout files being inflated. You
 * simply need to call getDrawable(), getString() or getColor() to get your
 * themeable resource. Remember to call setAppDescriptor() with your
 * AppDescriptor so the current campus and module can be used.
 */ 
public class TCR {

  /**
   * Holds string resource IDs keyed by full names that include the mosaic_ prefix, such as
   * "mosaic_loading". getResource never adds entries here; it only probes candidate keys built
   * from a short name and the campus and module IDs. A string is themable only if one of those
   * candidate keys is put by the constructor.
   */
  private static HashMap<String, Integer> _stringMap;
  /**
   * Drawable counterpart of _stringMap, probed when the resource type is "drawable". Entries whose
   * key names a campus, a module or both win only for those IDs; the rest serve as the last,
   * default tier of the lookup.
   */
  private static HashMap<String, Integer> _drawableMap;
  /**
   * Color counterpart, chosen for the type "color". Values are R.color IDs, not packed color
   * values.
   */
  private static HashMap<String, Integer> _colorMap;
  /**
   * Source of the current campus and module for the getters that take only a name and a fallback.
   * It stays null until setAppDescriptor is called, and while it is null those getters log an
   * error and return their fallback.
   */
  private static AppDescriptor _descriptor;
  /**
   * Only tested for null in this class: while it is null every lookup logs an error and yields 0,
   * so each getter returns its fallback.
   */
  private static Context _context;
  /**
   * Marks that the static maps have been built. initializeTCR creates it only while it is null, so
   * the constructor and all its puts run once, however many times initialization is called.
   */
  private static TCR _instance = null;
  
  /**
   * Private constructor. Just initializes the maps and populates them with 
   * fall back local resources.
   */
  private TCR() {
    // The maps are static but assigned here, so a second construction would replace every map; the
    // null check in initializeTCR prevents that. Each key put below must be the exact string
    // getResource builds, because HashMap matching uses String equality and is case-sensitive.
    _stringMap = new HashMap<String, Integer>();
    _drawableMap = new HashMap<String, Integer>();
    _colorMap = new HashMap<String, Integer>();
    
    // Drawables
    _drawableMap.put("mosaic_widget_courses_row_icon", R.drawable.mosaic_widget_courses_row_icon);
    // Default-tier drawable keys carry only the "mosaic_" prefix and a name, so they are reached
    // when no campus or module key matches. For example getDrawable("widget_maps_row_icon", "222",
    // "1", f) misses "mosaic_campus222_module1_widget_maps_row_icon",
    // "mosaic_campus222_widget_maps_row_icon" and "mosaic_module1_widget_maps_row_icon", and then
    // returns the ID stored for "mosaic_widget_maps_row_icon".
    _drawableMap.put("mosaic_widget_directory_row_icon", R.drawable.mosaic_widget_directory_row_icon);
    _drawableMap.put("mosaic_widget_library_row_icon", R.drawable.mosaic_widget_library_row_icon);
    _drawableMap.put("mosaic_widget_maps_row_icon", R.drawable.mosaic_widget_maps_row_icon);
    _drawableMap.put("mosaic_widget_news_row_icon", R.drawable.mosaic_widget_news_row_icon);
    // The app icon has no campus or module variant in this map, so every campus and module
    // resolves the name "app_icon" to this entry.
    _drawableMap.put("mosaic_app_icon", R.drawable.mosaic_app_icon);
    
    
    _drawableMap.put("mosaic_widget_courses_row_icon", R.drawable.mosaic_widget_courses_row_icon);
    _drawableMap.put("mosaic_widget_directory_row_icon", R.drawable.mosaic_widget_directory_row_icon);
    _drawableMap.put("mosaic_widget_library_row_icon", R.drawable.mosaic_widget_library_row_icon);
    _drawableMap.put("mosaic_widget_maps_row_icon", R.drawable.mosaic_widget_maps_row_icon);
    _drawableMap.put("mosaic_widget_news_row_icon", R.drawable.mosaic_widget_news_row_icon);
    _drawableMap.put("mosaic_widget_courses_row_icon", R.drawable.mosaic_widget_courses_row_icon);
    _drawableMap.put("mosaic_widget_directory_row_icon", R.drawable.mosaic_widget_directory_row_icon);
    _drawableMap.put("mosaic_widget_library_row_icon", R.drawable.mosaic_widget_library_row_icon);
    _drawableMap.put("mosaic_widget_maps_row_icon", R.drawable.mosaic_widget_maps_row_icon);
    _drawableMap.put("mosaic_widget_news_row_icon", R.drawable.mosaic_widget_news_row_icon);
    _drawableMap.put("mosaic_widget_courses_row_icon", R.drawable.mosaic_widget_courses_row_icon);
    _drawableMap.put("mosaic_widget_directory_row_icon", R.drawable.mosaic_widget_directory_row_icon);
    _drawableMap.put("mosaic_widget_library_row_icon", R.drawable.mosaic_widget_library_row_icon);
    _drawableMap.put("mosaic_widget_maps_row_icon", R.drawable.mosaic_widget_maps_row_icon);
    _drawableMap.put("mosaic_widget_news_row_icon", R.drawable.mosaic_widget_news_row_icon);
    // Another default-tier key; "launch_image" resolves here for any campus and module, since no
    // more specific launch image key is put.
    _drawableMap.put("mosaic_launch_image", R.drawable.mosaic_launch_image);
    // Campus-tier key: it holds a campus ID but no module segment, so it equals genericResKey when
    // campusId is "222", whatever the module. Tracing getDrawable("widget_rss_medium_background",
    // "222", "9", f): uniqueResKey "mosaic_campus222_module9_widget_rss_medium_background" is
    // absent, and genericResKey "mosaic_campus222_widget_rss_medium_background" matches this
    // entry. For campusId "5" every candidate misses, because no default
    // "mosaic_widget_rss_medium_background" is put, and f is returned.
    _drawableMap.put("mosaic_campus222_widget_rss_medium_background", R.drawable.mosaic_override_a71207928671e9f3308eb95491764800);
    _drawableMap.put("mosaic_campus222_widget_row_activity_background", R.drawable.mosaic_override_afbefe171a54e08bcf587a5740373824);
    _drawableMap.put("mosaic_campus222_widget_row_background", R.drawable.mosaic_override_ea6ba2efd1fb0866aa264cf7e353ee68);
    // Campus-tier as well: campusId "222" with the name "about_logo" builds a genericResKey equal
    // to this key for any module.
    _drawableMap.put("mosaic_campus222_about_logo", R.drawable.mosaic_override_a5b9301797207d57e1b4d97a2813c91a);
    _drawableMap.put("mosaic_campus222_springboard_background_logo", R.drawable.mosaic_override_dc5fd28cb34f30ae1a72b8b3e412f38a);
    // Campus-and-module key: it matches uniqueResKey, the first candidate probed, only for
    // campusId "222", moduleId "4" and the name "sb_news". With moduleId "9" none of the four
    // candidates for "sb_news" is in the map, so the caller's fallback is used.
    _drawableMap.put("mosaic_campus222_module4_sb_news", R.drawable.mosaic_override_302d3f54dc1c2f7f90b0f24f1124604d);
    _drawableMap.put("mosaic_campus222_module9_sb_events", R.drawable.mosaic_override_88afe4d5343b1ae6fff5aaa75e197365);
    // The text after "module" here is "18_74853". getResource only concatenates, so this key is
    // built by moduleId "18_74853" with the name "sb_link", and equally by moduleId "18" with the
    // name "74853_sb_link". moduleId "18" with the name "sb_link" gives
    // "mosaic_campus222_module18_sb_link", which is not put. The similar keys below differ only in
    // that segment.
    _drawableMap.put("mosaic_campus222_module18_74853_sb_link", R.drawable.mosaic_override_20d4076c534061ed03ea9773c769b1d1);
    _drawableMap.put("mosaic_campus222_module18_6115_sb_link", R.drawable.mosaic_override_98f175d9fd5355e8d9895718173806c9);
    _drawableMap.put("mosaic_campus222_module1_sb_maps", R.drawable.mosaic_override_4b4f68feefb8d02cf05cafb4ef6f580b);
    _drawableMap.put("mosaic_campus222_module18_66500_sb_link", R.drawable.mosaic_override_f62a80105f267d8e97faaece4190b86c);
    _drawableMap.put("mosaic_campus222_module18_74854_sb_link", R.drawable.mosaic_override_05bdcca8b2867cd76e5b2c65673002d5);
    _drawableMap.put("mosaic_campus222_module18_69110_sb_link", R.drawable.mosaic_override_dc9e0e8d8d20560aae9f8103ca95ce75);
    _drawableMap.put("mosaic_campus222_module18_6121_sb_link", R.drawable.mosaic_override_a594b41834c87873e106480e831197b1);
    _drawableMap.put("mosaic_campus222_module18_6109_sb_link", R.drawable.mosaic_override_8f71819c548ffa53877544d502724f4a);
    _drawableMap.put("mosaic_campus222_module18_74855_sb_link", R.drawable.mosaic_override_4483d43269b498ef8ccfdbf43c9bd07b);
    // Default tier only: for getDrawable("sb_emergency", "222", "8", f) the keys
    // "mosaic_campus222_module8_sb_emergency", "mosaic_campus222_sb_emergency" and
    // "mosaic_module8_sb_emergency" are all absent, so the fourth candidate, this key, supplies
    // the ID.
    _drawableMap.put("mosaic_sb_emergency", R.drawable.mosaic_sb_emergency);
    _drawableMap.put("mosaic_campus222_module18_6119_sb_link", R.drawable.mosaic_override_0ed90d224f0ed2e1a384e5e0d7ebe99b);
    _drawableMap.put("mosaic_campus222_module18_74856_sb_link", R.drawable.mosaic_override_b2f0c9b4b603fb9811391c3c8bd516b8);
    _drawableMap.put("mosaic_campus222_module18_6123_sb_link", R.drawable.mosaic_override_d2a151876786faedc74540f9f52a09c5);
    _drawableMap.put("mosaic_campus222_module18_6125_sb_link", R.drawable.mosaic_override_bc7e2d970b4b2ff531bcb8f4c888ad43);
    _drawableMap.put("mosaic_campus222_module18_66504_sb_link", R.drawable.mosaic_override_f26f85c15f519b8f8d6a04300b69b56f);
    _drawableMap.put("mosaic_campus222_module18_74857_sb_link", R.drawable.mosaic_override_7315ff64091a9d3e7e9ecd35dcac8d3b);
    _drawableMap.put("mosaic_campus222_module18_66503_sb_link", R.drawable.mosaic_override_5915ef76b26fa10bec52764c39170ff1);
    _drawableMap.put("mosaic_campus222_module18_6129_sb_link", R.drawable.mosaic_override_21dfe2aacfb524fe3a3f18f0ec7e2763);
    

    // Strings
    _stringMap.put("mosaic_central_app_name", R.string.mosaic_central_app_name);
    // App label strings are default-tier keys; the name "maps_app_label" resolves to
    // "mosaic_maps_app_label" unless a campus or module variant is added. The per-campus entries
    // further down use the name "maps_app_name" instead, so they do not match a lookup for
    // "maps_app_label".
    _stringMap.put("mosaic_athletics_app_label", R.string.mosaic_athletics_app_label);
    _stringMap.put("mosaic_courses_app_label", R.string.mosaic_courses_app_label);
    _stringMap.put("mosaic_directory_app_label", R.string.mosaic_directory_app_label);
    _stringMap.put("mosaic_maps_app_label", R.string.mosaic_maps_app_label);
    _stringMap.put("mosaic_news_app_label", R.string.mosaic_news_app_label);
    _stringMap.put("mosaic_learn_app_label", R.string.mosaic_learn_app_label);
    _stringMap.put("mosaic_library_app_label", R.string.mosaic_library_app_label);
    _stringMap.put("mosaic_emergency_app_label", R.string.mosaic_emergency_app_label);
    _stringMap.put("mosaic_events_app_label", R.string.mosaic_events_app_label);
    _stringMap.put("mosaic_photos_app_label", R.string.mosaic_photos_app_label);
    _stringMap.put("mosaic_places_app_label", R.string.mosaic_places_app_label);
    _stringMap.put("mosaic_tube_app_label", R.string.mosaic_tube_app_label);
    _stringMap.put("mosaic_link_app_label", R.string.mosaic_link_app_label);
    _stringMap.put("mosaic_sdk_app_label", R.string.mosaic_sdk_app_label);
    // URI error strings, default tier. A lookup for "uri_invalid_campusid" with any IDs ends at
    // "mosaic_uri_invalid_campusid", because no campus or module variant of it is put.
    _stringMap.put("mosaic_uri_unexpected_error", R.string.mosaic_uri_unexpected_error);
    _stringMap.put("mosaic_uri_unknown_verb", R.string.mosaic_uri_unknown_verb);
    _stringMap.put("mosaic_uri_unknown_module", R.string.mosaic_uri_unknown_module);
    _stringMap.put("mosaic_uri_missing_verb", R.string.mosaic_uri_missing_verb);
    _stringMap.put("mosaic_uri_missing_module", R.string.mosaic_uri_missing_module);
    _stringMap.put("mosaic_uri_module_not_in_campus", R.string.mosaic_uri_module_not_in_campus);
    _stringMap.put("mosaic_uri_missing_campusid_from_multicampus", R.string.mosaic_uri_missing_campusid_from_multicampus);
    _stringMap.put("mosaic_uri_invalid_campusid", R.string.mosaic_uri_invalid_campusid);
    _stringMap.put("mosaic_uri_campus_does_not_have_module", R.string.mosaic_uri_campus_does_not_have_module);
    _stringMap.put("mosaic_uri_display_with_no_query", R.string.mosaic_uri_display_with_no_query);
    _stringMap.put("mosaic_search_maps", R.string.mosaic_search_maps);
    _stringMap.put("mosaic_search_directory", R.string.mosaic_search_directory);
    _stringMap.put("mosaic_search_library", R.string.mosaic_search_library);
    _stringMap.put("mosaic_search_courses", R.string.mosaic_search_courses);
    _stringMap.put("mosaic_search_news", R.string.mosaic_search_news);
    _stringMap.put("mosaic_search_modulename", R.string.mosaic_search_modulename);
    _stringMap.put("mosaic_about_link_header", R.string.mosaic_about_link_header);
    _stringMap.put("mosaic_about_email_header", R.string.mosaic_about_email_header);
    _stringMap.put("mosaic_created_by", R.string.mosaic_created_by);
    _stringMap.put("mosaic_bb_mobile", R.string.mosaic_bb_mobile);
    _stringMap.put("mosaic_mobile_url", R.string.mosaic_mobile_url);
    _stringMap.put("mosaic_mobile_feedback_email", R.string.mosaic_mobile_feedback_email);
    _stringMap.put("mosaic_build_information", R.string.mosaic_build_information);
    _stringMap.put("mosaic_build_information_line2", R.string.mosaic_build_information_line2);
    _stringMap.put("mosaic_build_version", R.string.mosaic_build_version);
    _stringMap.put("mosaic_build_timestamp", R.string.mosaic_build_timestamp);
    _stringMap.put("mosaic_widget_search_too_short", R.string.mosaic_widget_search_too_short);
    _stringMap.put("mosaic_choose_campus", R.string.mosaic_choose_campus);
    _stringMap.put("mosaic_change_campus", R.string.mosaic_change_campus);
    _stringMap.put("mosaic_campus_change_hint", R.string.mosaic_campus_change_hint);
    _stringMap.put("mosaic_api_switch_test_live", R.string.mosaic_api_switch_test_live);
    _stringMap.put("mosaic_dialog_text", R.string.mosaic_dialog_text);
    _stringMap.put("mosaic_dialog_accept_label", R.string.mosaic_dialog_accept_label);
    _stringMap.put("mosaic_dialog_decline_label", R.string.mosaic_dialog_decline_label);
    _stringMap.put("mosaic_list_item_error", R.string.mosaic_list_item_error);
    _stringMap.put("mosaic_data_load_error", R.string.mosaic_data_load_error);
    _stringMap.put("mosaic_create_view_error", R.string.mosaic_create_view_error);
    _stringMap.put("mosaic_start_view_error", R.string.mosaic_start_view_error);
    _stringMap.put("mosaic_app_load_error", R.string.mosaic_app_load_error);
    _stringMap.put("mosaic_menu_create_error", R.string.mosaic_menu_create_error);
    _stringMap.put("mosaic_menu_click_error", R.string.mosaic_menu_click_error);
    _stringMap.put("mosaic_unknown_host_exception_error", R.string.mosaic_unknown_host_exception_error);
    _stringMap.put("mosaic_launch_app_click", R.string.mosaic_launch_app_click);
    _stringMap.put("mosaic_loading", R.string.mosaic_loading);
    _stringMap.put("mosaic_loggingin", R.string.mosaic_loggingin);
    _stringMap.put("mosaic_ok", R.string.mosaic_ok);
    _stringMap.put("mosaic_confirm_logout_message", R.string.mosaic_confirm_logout_message);
    _stringMap.put("mosaic_cancel_login", R.string.mosaic_cancel_login);
    _stringMap.put("mosaic_retry", R.string.mosaic_retry);
    _stringMap.put("mosaic_open_network_settings", R.string.mosaic_open_network_settings);
    _stringMap.put("mosaic_logout", R.string.mosaic_logout);
    _stringMap.put("mosaic_confirm_logout", R.string.mosaic_confirm_logout);
    _stringMap.put("mosaic_logging_out", R.string.mosaic_logging_out);
    _stringMap.put("mosaic_cancelling", R.string.mosaic_cancelling);
    _stringMap.put("mosaic_username", R.string.mosaic_username);
    _stringMap.put("mosaic_enter_username_pass", R.string.mosaic_enter_username_pass);
    _stringMap.put("mosaic_login_failed", R.string.mosaic_login_failed);
    _stringMap.put("mosaic_login_unexpected_fail", R.string.mosaic_login_unexpected_fail);
    _stringMap.put("mosaic_please_login", R.string.mosaic_please_login);
    _stringMap.put("mosaic_remember_credentials", R.string.mosaic_remember_credentials);
    _stringMap.put("mosaic_password", R.string.mosaic_password);
    _stringMap.put("mosaic_submit_login", R.string.mosaic_submit_login);
    _stringMap.put("mosaic_click_here", R.string.mosaic_click_here);
    _stringMap.put("mosaic_startupText", R.string.mosaic_startupText);
    _stringMap.put("mosaic_startupTextYesButton", R.string.mosaic_startupTextYesButton);
    _stringMap.put("mosaic_startupTextNoButton", R.string.mosaic_startupTextNoButton);
    _stringMap.put("mosaic_about_app", R.string.mosaic_about_app);
    _stringMap.put("mosaic_about_app_header", R.string.mosaic_about_app_header);
    _stringMap.put("mosaic_update_app", R.string.mosaic_update_app);
    _stringMap.put("mosaic_update_app_header", R.string.mosaic_update_app_header);
    _stringMap.put("mosaic_new_in_this_version", R.string.mosaic_new_in_this_version);
    _stringMap.put("mosaic_dismiss", R.string.mosaic_dismiss);
    _stringMap.put("mosaic_add_account_dont_show_again", R.string.mosaic_add_account_dont_show_again);
    _stringMap.put("mosaic_add_account_title", R.string.mosaic_add_account_title);
    _stringMap.put("mosaic_add_account_message", R.string.mosaic_add_account_message);
    _stringMap.put("mosaic_add_account_add", R.string.mosaic_add_account_add);
    _stringMap.put("mosaic_account_bad_password", R.string.mosaic_account_bad_password);
    // Each release-notes string sits under its own default key, so a lookup must pass the whole
    // suffix after "mosaic_" as its name.
    _stringMap.put("mosaic_release_notes_1_5_1", R.string.mosaic_release_notes_1_5_1);
    _stringMap.put("mosaic_release_notes_1_5_2", R.string.mosaic_release_notes_1_5_2);
    _stringMap.put("mosaic_release_notes_1_5_3", R.string.mosaic_release_notes_1_5_3);
    _stringMap.put("mosaic_release_notes_2_0", R.string.mosaic_release_notes_2_0);
    _stringMap.put("mosaic_release_notes_2_1", R.string.mosaic_release_notes_2_1);
    _stringMap.put("mosaic_release_notes_2_2", R.string.mosaic_release_notes_2_2);
    _stringMap.put("mosaic_release_notes_2_3", R.string.mosaic_release_notes_2_3);
    _stringMap.put("mosaic_release_notes_2_4", R.string.mosaic_release_notes_2_4);
    _stringMap.put("mosaic_release_notes_2_4_1", R.string.mosaic_release_notes_2_4_1);
    _stringMap.put("mosaic_release_notes_2_4_2", R.string.mosaic_release_notes_2_4_2);
    _stringMap.put("mosaic_release_notes_3_0", R.string.mosaic_release_notes_3_0);
    _stringMap.put("mosaic_release_notes_3_0_1", R.string.mosaic_release_notes_3_0_1);
    _stringMap.put("mosaic_release_notes_3_1", R.string.mosaic_release_notes_3_1);
    _stringMap.put("mosaic_release_notes_3_1_1", R.string.mosaic_release_notes_3_1_1);
    _stringMap.put("mosaic_release_notes_3_1_2", R.string.mosaic_release_notes_3_1_2);
    
    
    // Navigation labels at default tier. The name "navigation_recent" with moduleId "4" tries
    // "mosaic_module4_navigation_recent", which is not put, and then lands here; only the names
    // "navigation_allnews" and "navigation_latestnews" have module 4 variants.
    _stringMap.put("mosaic_navigation_recent", R.string.mosaic_navigation_recent);
    _stringMap.put("mosaic_navigation_search", R.string.mosaic_navigation_search);
    _stringMap.put("mosaic_navigation_favorites", R.string.mosaic_navigation_favorites);
    _stringMap.put("mosaic_not_allowed_error", R.string.mosaic_not_allowed_error);
    _stringMap.put("mosaic_api_disabled_error", R.string.mosaic_api_disabled_error);
    _stringMap.put("mosaic_connection_get_timeout", R.string.mosaic_connection_get_timeout);
    _stringMap.put("mosaic_connection_post_timeout", R.string.mosaic_connection_post_timeout);
    _stringMap.put("mosaic_ssl_exception_error", R.string.mosaic_ssl_exception_error);
    _stringMap.put("mosaic_expected_ssl_exception_error", R.string.mosaic_expected_ssl_exception_error);
    _stringMap.put("mosaic_expected_ssl_froyo_exception_error", R.string.mosaic_expected_ssl_froyo_exception_error);
    _stringMap.put("mosaic_socket_exception_error", R.string.mosaic_socket_exception_error);
    _stringMap.put("mosaic_no_connection_error", R.string.mosaic_no_connection_error);
    _stringMap.put("mosaic_error", R.string.mosaic_error);
    _stringMap.put("mosaic_page_failed_to_load", R.string.mosaic_page_failed_to_load);
    _stringMap.put("mosaic_unable_to_connect_to_server", R.string.mosaic_unable_to_connect_to_server);
    _stringMap.put("mosaic_carrier_access_forbidden", R.string.mosaic_carrier_access_forbidden);
    _stringMap.put("mosaic_wifi_access_forbidden", R.string.mosaic_wifi_access_forbidden);
    _stringMap.put("mosaic_sprint_no_error", R.string.mosaic_sprint_no_error);
    _stringMap.put("mosaic_sprint_not_sprint", R.string.mosaic_sprint_not_sprint);
    _stringMap.put("mosaic_sprint_unknown_error", R.string.mosaic_sprint_unknown_error);
    _stringMap.put("mosaic_no_description", R.string.mosaic_no_description);
    _stringMap.put("mosaic_no_results", R.string.mosaic_no_results);
    _stringMap.put("mosaic_not_available", R.string.mosaic_not_available);
    _stringMap.put("mosaic_in_the_future", R.string.mosaic_in_the_future);
    _stringMap.put("mosaic_moments_ago", R.string.mosaic_moments_ago);
    _stringMap.put("mosaic_blank_ago", R.string.mosaic_blank_ago);
    _stringMap.put("mosaic_yesterday", R.string.mosaic_yesterday);
    // Singular and plural unit words are separate keys, so the caller picks which name to look up;
    // nothing in this class selects by count.
    _stringMap.put("mosaic_second", R.string.mosaic_second);
    _stringMap.put("mosaic_seconds", R.string.mosaic_seconds);
    _stringMap.put("mosaic_minute", R.string.mosaic_minute);
    _stringMap.put("mosaic_minutes", R.string.mosaic_minutes);
    _stringMap.put("mosaic_hour", R.string.mosaic_hour);
    _stringMap.put("mosaic_hours", R.string.mosaic_hours);
    // Default "day" entry. With moduleId "9", the name "day" first hits the module-tier key
    // "mosaic_module9_day" further down, so module 9 gets its own string while every other module
    // gets this one unless a campus key for "day" is added.
    _stringMap.put("mosaic_day", R.string.mosaic_day);
    _stringMap.put("mosaic_days", R.string.mosaic_days);
    _stringMap.put("mosaic_week", R.string.mosaic_week);
    _stringMap.put("mosaic_weeks", R.string.mosaic_weeks);
    _stringMap.put("mosaic_month", R.string.mosaic_month);
    _stringMap.put("mosaic_months", R.string.mosaic_months);
    _stringMap.put("mosaic_year", R.string.mosaic_year);
    _stringMap.put("mosaic_years", R.string.mosaic_years);
    _stringMap.put("mosaic_view_rich_content", R.string.mosaic_view_rich_content);
    // Date format entries, default tier; what is stored is the resource ID, not the pattern text.
    _stringMap.put("mosaic_date_format_at_time", R.string.mosaic_date_format_at_time);
    _stringMap.put("mosaic_date_format_all_day", R.string.mosaic_date_format_all_day);
    _stringMap.put("mosaic_date_format_time_tba", R.string.mosaic_date_format_time_tba);
    _stringMap.put("mosaic_date_format_date_tba", R.string.mosaic_date_format_date_tba);
    _stringMap.put("mosaic_date_dayofweek_then_date", R.string.mosaic_date_dayofweek_then_date);
    _stringMap.put("mosaic_playback_ready", R.string.mosaic_playback_ready);
    _stringMap.put("mosaic_buffering", R.string.mosaic_buffering);
    _stringMap.put("mosaic_paused", R.string.mosaic_paused);
    _stringMap.put("mosaic_playing", R.string.mosaic_playing);
    _stringMap.put("mosaic_stopped", R.string.mosaic_stopped);
    _stringMap.put("mosaic_detfaul_team_name_athletics", R.string.mosaic_detfaul_team_name_athletics);
    _stringMap.put("mosaic_analytics_app_id", R.string.mosaic_analytics_app_id);
    _stringMap.put("mosaic_reply", R.string.mosaic_reply);
    _stringMap.put("mosaic_refresh", R.string.mosaic_refresh);
    _stringMap.put("mosaic_search", R.string.mosaic_search);
    _stringMap.put("mosaic_view_in_browser", R.string.mosaic_view_in_browser);
    _stringMap.put("mosaic_request_cancelled", R.string.mosaic_request_cancelled);
    _stringMap.put("mosaic_unauthorized_access", R.string.mosaic_unauthorized_access);
    _stringMap.put("mosaic_percentage_numeric", R.string.mosaic_percentage_numeric);
    _stringMap.put("mosaic_percentage_string", R.string.mosaic_percentage_string);
    _stringMap.put("mosaic_send_email", R.string.mosaic_send_email);
    _stringMap.put("mosaic_clear_recent", R.string.mosaic_clear_recent);
    _stringMap.put("mosaic_bytes_abbr", R.string.mosaic_bytes_abbr);
    _stringMap.put("mosaic_kilobytes_abbr", R.string.mosaic_kilobytes_abbr);
    _stringMap.put("mosaic_megabytes_abbr", R.string.mosaic_megabytes_abbr);
    _stringMap.put("mosaic_mb_file_size_unit", R.string.mosaic_mb_file_size_unit);
    _stringMap.put("mosaic_kb_file_size_unit", R.string.mosaic_kb_file_size_unit);
    _stringMap.put("mosaic_b_file_size_unit", R.string.mosaic_b_file_size_unit);
    _stringMap.put("mosaic_decimal_format_grade_points", R.string.mosaic_decimal_format_grade_points);
    _stringMap.put("mosaic_decimal_format_file_size_1", R.string.mosaic_decimal_format_file_size_1);
    _stringMap.put("mosaic_decimal_format_file_size_downloaded_file_learn", R.string.mosaic_decimal_format_file_size_downloaded_file_learn);
    _stringMap.put("mosaic_account_type_android_account_manager", R.string.mosaic_account_type_android_account_manager);
    _stringMap.put("mosaic_app_name_android_account_manager", R.string.mosaic_app_name_android_account_manager);
    _stringMap.put("mosaic_account_created", R.string.mosaic_account_created);
    _stringMap.put("mosaic_item_not_available", R.string.mosaic_item_not_available);
    _stringMap.put("mosaic_item_not_available_newline", R.string.mosaic_item_not_available_newline);
    _stringMap.put("mosaic_contacts", R.string.mosaic_contacts);
    _stringMap.put("mosaic_long_press_to_search_in_contacts", R.string.mosaic_long_press_to_search_in_contacts);
    _stringMap.put("mosaic_could_not_find_in_contacts", R.string.mosaic_could_not_find_in_contacts);
    _stringMap.put("mosaic_search_in", R.string.mosaic_search_in);
    _stringMap.put("mosaic_search_announcements", R.string.mosaic_search_announcements);
    _stringMap.put("mosaic_search_roster", R.string.mosaic_search_roster);
    _stringMap.put("mosaic_search_organizations", R.string.mosaic_search_organizations);
    _stringMap.put("mosaic_search_favorites", R.string.mosaic_search_favorites);
    _stringMap.put("mosaic_search_tasks", R.string.mosaic_search_tasks);
    _stringMap.put("mosaic_search_posts", R.string.mosaic_search_posts);
    _stringMap.put("mosaic_search_threads", R.string.mosaic_search_threads);
    _stringMap.put("mosaic_search_forums", R.string.mosaic_search_forums);
    _stringMap.put("mosaic_search_blogs", R.string.mosaic_search_blogs);
    _stringMap.put("mosaic_search_blogs_entries", R.string.mosaic_search_blogs_entries);
    _stringMap.put("mosaic_search_blogs_comments", R.string.mosaic_search_blogs_comments);
    _stringMap.put("mosaic_search_journals", R.string.mosaic_search_journals);
    _stringMap.put("mosaic_search_journals_entries", R.string.mosaic_search_journals_entries);
    _stringMap.put("mosaic_search_journals_comments", R.string.mosaic_search_journals_comments);
    _stringMap.put("mosaic_search_coursemap", R.string.mosaic_search_coursemap);
    _stringMap.put("mosaic_search_organization_map", R.string.mosaic_search_organization_map);
    _stringMap.put("mosaic_voice_prompt", R.string.mosaic_voice_prompt);
    _stringMap.put("mosaic_search_all_items", R.string.mosaic_search_all_items);
    _stringMap.put("mosaic_file_chooser", R.string.mosaic_file_chooser);
    _stringMap.put("mosaic_cannot_play_video", R.string.mosaic_cannot_play_video);
    _stringMap.put("mosaic_stream_unavailable", R.string.mosaic_stream_unavailable);
    _stringMap.put("mosaic_listen_audio", R.string.mosaic_listen_audio);
    _stringMap.put("mosaic_watch_video", R.string.mosaic_watch_video);
    _stringMap.put("mosaic_audio", R.string.mosaic_audio);
    _stringMap.put("mosaic_error_cannot_add_event", R.string.mosaic_error_cannot_add_event);
    _stringMap.put("mosaic_error_cannot_delete_event", R.string.mosaic_error_cannot_delete_event);
    _stringMap.put("mosaic_event_deleted", R.string.mosaic_event_deleted);
    _stringMap.put("mosaic_menu_add_event", R.string.mosaic_menu_add_event);
    _stringMap.put("mosaic_menu_remove_event", R.string.mosaic_menu_remove_event);
    _stringMap.put("mosaic_search_results", R.string.mosaic_search_results);
    _stringMap.put("mosaic_search_too_short", R.string.mosaic_search_too_short);
    _stringMap.put("mosaic_no_courses", R.string.mosaic_no_courses);
    _stringMap.put("mosaic_no_favorites", R.string.mosaic_no_favorites);
    _stringMap.put("mosaic_no_favorites_enrollments", R.string.mosaic_no_favorites_enrollments);
    _stringMap.put("mosaic_no_bookmarks", R.string.mosaic_no_bookmarks);
    _stringMap.put("mosaic_no_recent_news", R.string.mosaic_no_recent_news);
    _stringMap.put("mosaic_no_recents", R.string.mosaic_no_recents);
    _stringMap.put("mosaic_no_categories", R.string.mosaic_no_categories);
    _stringMap.put("mosaic_image", R.string.mosaic_image);
    _stringMap.put("mosaic_news", R.string.mosaic_news);
    _stringMap.put("mosaic_title", R.string.mosaic_title);
    _stringMap.put("mosaic_description", R.string.mosaic_description);
    _stringMap.put("mosaic_categories", R.string.mosaic_categories);
    _stringMap.put("mosaic_favorites", R.string.mosaic_favorites);
    _stringMap.put("mosaic_details", R.string.mosaic_details);
    _stringMap.put("mosaic_subject", R.string.mosaic_subject);
    _stringMap.put("mosaic_time", R.string.mosaic_time);
    _stringMap.put("mosaic_history_count", R.string.mosaic_history_count);
    _stringMap.put("mosaic_default_page_number", R.string.mosaic_default_page_number);
    _stringMap.put("mosaic_default_total_pages", R.string.mosaic_default_total_pages);
    _stringMap.put("mosaic_unknown", R.string.mosaic_unknown);
    _stringMap.put("mosaic_yes", R.string.mosaic_yes);
    _stringMap.put("mosaic_no", R.string.mosaic_no);
    _stringMap.put("mosaic_favorite_added", R.string.mosaic_favorite_added);
    _stringMap.put("mosaic_favorite_removed", R.string.mosaic_favorite_removed);
    _stringMap.put("mosaic_recents_cleared", R.string.mosaic_recents_cleared);
    _stringMap.put("mosaic_add_to_favorites", R.string.mosaic_add_to_favorites);
    _stringMap.put("mosaic_remove_from_favorites", R.string.mosaic_remove_from_favorites);
    _stringMap.put("mosaic_add_to_bookmarks", R.string.mosaic_add_to_bookmarks);
    _stringMap.put("mosaic_remove_from_bookmarks", R.string.mosaic_remove_from_bookmarks);
    _stringMap.put("mosaic_view_in_map", R.string.mosaic_view_in_map);
    _stringMap.put("mosaic_download_application", R.string.mosaic_download_application);
    _stringMap.put("mosaic_launch_market_download_application", R.string.mosaic_launch_market_download_application);
    _stringMap.put("mosaic_unable_to_launch_browser", R.string.mosaic_unable_to_launch_browser);
    _stringMap.put("mosaic_opt_in_message", R.string.mosaic_opt_in_message);
    _stringMap.put("mosaic_i_accept", R.string.mosaic_i_accept);
    _stringMap.put("mosaic_continue_string", R.string.mosaic_continue_string);
    _stringMap.put("mosaic_core_app_name", R.string.mosaic_core_app_name);
    _stringMap.put("mosaic_does_not_support_ext", R.string.mosaic_does_not_support_ext);
    _stringMap.put("mosaic_videos_app_label", R.string.mosaic_videos_app_label);
    _stringMap.put("mosaic_test_build", R.string.mosaic_test_build);
    _stringMap.put("mosaic_open_source_licenses", R.string.mosaic_open_source_licenses);
    _stringMap.put("mosaic_no_details", R.string.mosaic_no_details);
    _stringMap.put("mosaic_campus_does_not_have_module", R.string.mosaic_campus_does_not_have_module);
    _stringMap.put("mosaic_details_attribute_time", R.string.mosaic_details_attribute_time);
    _stringMap.put("mosaic_caret", R.string.mosaic_caret);
    _stringMap.put("mosaic_third_party_licenses", R.string.mosaic_third_party_licenses);
    _stringMap.put("mosaic_cancel", R.string.mosaic_cancel);
    _stringMap.put("mosaic_alert", R.string.mosaic_alert);
    _stringMap.put("mosaic_error_title_data_error", R.string.mosaic_error_title_data_error);
    _stringMap.put("mosaic_error_title_network_error", R.string.mosaic_error_title_network_error);
    _stringMap.put("mosaic_error_title_view_error", R.string.mosaic_error_title_view_error);
    _stringMap.put("mosaic_error_title_app_error", R.string.mosaic_error_title_app_error);
    _stringMap.put("mosaic_error_title_file_error", R.string.mosaic_error_title_file_error);
    _stringMap.put("mosaic_error_message_unknown_error", R.string.mosaic_error_message_unknown_error);
    _stringMap.put("mosaic_error_message_bad_request", R.string.mosaic_error_message_bad_request);
    _stringMap.put("mosaic_error_message_timestamp_error", R.string.mosaic_error_message_timestamp_error);
    _stringMap.put("mosaic_error_message_connection_get_timeout", R.string.mosaic_error_message_connection_get_timeout);
    _stringMap.put("mosaic_error_message_not_allowed_error", R.string.mosaic_error_message_not_allowed_error);
    _stringMap.put("mosaic_error_message_unknown_host_exception_error", R.string.mosaic_error_message_unknown_host_exception_error);
    _stringMap.put("mosaic_error_message_socket_exception_error", R.string.mosaic_error_message_socket_exception_error);
    _stringMap.put("mosaic_error_message_ssl_exception_error", R.string.mosaic_error_message_ssl_exception_error);
    _stringMap.put("mosaic_error_message_no_connection_error", R.string.mosaic_error_message_no_connection_error);
    _stringMap.put("mosaic_error_message_api_disabled_error", R.string.mosaic_error_message_api_disabled_error);
    _stringMap.put("mosaic_error_message_unauthorized_access", R.string.mosaic_error_message_unauthorized_access);
    _stringMap.put("mosaic_error_message_list_item_error", R.string.mosaic_error_message_list_item_error);
    _stringMap.put("mosaic_error_message_data_load_error", R.string.mosaic_error_message_data_load_error);
    _stringMap.put("mosaic_error_message_create_view_error", R.string.mosaic_error_message_create_view_error);
    _stringMap.put("mosaic_error_message_start_view_error", R.string.mosaic_error_message_start_view_error);
    _stringMap.put("mosaic_error_message_stop_view_error", R.string.mosaic_error_message_stop_view_error);
    _stringMap.put("mosaic_error_message_app_load_error", R.string.mosaic_error_message_app_load_error);
    _stringMap.put("mosaic_error_message_menu_create_error", R.string.mosaic_error_message_menu_create_error);
    _stringMap.put("mosaic_error_message_menu_click_error", R.string.mosaic_error_message_menu_click_error);
    _stringMap.put("mosaic_error_title_login_error", R.string.mosaic_error_title_login_error);
    _stringMap.put("mosaic_error_message_unable_to_launch_browser", R.string.mosaic_error_message_unable_to_launch_browser);
    _stringMap.put("mosaic_error_message_unauthorized_learn_access", R.string.mosaic_error_message_unauthorized_learn_access);
    _stringMap.put("mosaic_error_message_carrier_access_forbidden", R.string.mosaic_error_message_carrier_access_forbidden);
    _stringMap.put("mosaic_error_message_wifi_access_forbidden", R.string.mosaic_error_message_wifi_access_forbidden);
    _stringMap.put("mosaic_error_message_login_failed", R.string.mosaic_error_message_login_failed);
    _stringMap.put("mosaic_error_message_bad_password", R.string.mosaic_error_message_bad_password);
    _stringMap.put("mosaic_error_message_no_such_user", R.string.mosaic_error_message_no_such_user);
    _stringMap.put("mosaic_error_message_not_logged_in", R.string.mosaic_error_message_not_logged_in);
    _stringMap.put("mosaic_error_message_file_not_found", R.string.mosaic_error_message_file_not_found);
    _stringMap.put("mosaic_error_message_no_attempts_remaining", R.string.mosaic_error_message_no_attempts_remaining);
    _stringMap.put("mosaic_tablet_view", R.string.mosaic_tablet_view);
    _stringMap.put("mosaic_build_number", R.string.mosaic_build_number);
    
    
    // Campus-tier string: the name "about_link_url" with campusId "222" resolves here for any
    // module. No default "mosaic_about_link_url" is put, so for any other campus the lookup logs a
    // warning and the getter returns its fallback; the support email key below behaves the same
    // way.
    _stringMap.put("mosaic_campus222_about_link_url", R.string.mosaic_campus222_about_link_url);
    _stringMap.put("mosaic_campus222_about_support_email", R.string.mosaic_campus222_about_support_email);
    
    // Module-tier keys for module "4" match moduleResKey, the third candidate, when no
    // campus-based key of the same name exists. For example the name "navigation_allnews" with
    // campus "7" and module "4" skips "mosaic_campus7_module4_navigation_allnews" and
    // "mosaic_campus7_navigation_allnews" and lands here.
    _stringMap.put("mosaic_module4_navigation_allnews", R.string.mosaic_module4_navigation_allnews);
    _stringMap.put("mosaic_module4_navigation_latestnews", R.string.mosaic_module4_navigation_latestnews);
    _stringMap.put("mosaic_module4_search_all_news", R.string.mosaic_module4_search_all_news);
    _stringMap.put("mosaic_module4_no_articles", R.string.mosaic_module4_no_articles);
    // Worked case: the name "search_too_short" with campus "222" and module "4" misses
    // "mosaic_campus222_module4_search_too_short" and "mosaic_campus222_search_too_short" and then
    // matches this key. With module "9", "mosaic_module9_search_too_short" is absent, so the
    // default "mosaic_search_too_short" put earlier is used.
    _stringMap.put("mosaic_module4_search_too_short", R.string.mosaic_module4_search_too_short);
    _stringMap.put("mosaic_module4_min_news_search_string_len", R.string.mosaic_module4_min_news_search_string_len);
    _stringMap.put("mosaic_module4_no_url", R.string.mosaic_module4_no_url);
    _stringMap.put("mosaic_module4_tcschool_news_widget", R.string.mosaic_module4_tcschool_news_widget);
    _stringMap.put("mosaic_module4_launch_app_first", R.string.mosaic_module4_launch_app_first);
    _stringMap.put("mosaic_module4_searchable_hint_news", R.string.mosaic_module4_searchable_hint_news);
    // Campus-and-module key for the name "news_app_name": campus "222" with module "4" matches it
    // as uniqueResKey. No module-tier or default "news_app_name" entry exists, so any other pair
    // of IDs falls through to the caller's fallback.
    _stringMap.put("mosaic_campus222_module4_news_app_name", R.string.mosaic_campus222_module4_news_app_name);
    
    // Module-tier keys for module "9"; each matches moduleResKey when moduleId is "9", after the
    // two campus-based candidates miss.
    _stringMap.put("mosaic_module9_calendars", R.string.mosaic_module9_calendars);
    _stringMap.put("mosaic_module9_no_calendars", R.string.mosaic_module9_no_calendars);
    // Some module 9 names have a default with the same suffix and some do not: "no_events"
    // resolves here for module "9", but for module "1" it tries "mosaic_no_events", which is not
    // put, so the getter returns its fallback.
    _stringMap.put("mosaic_module9_no_events", R.string.mosaic_module9_no_events);
    _stringMap.put("mosaic_module9_list", R.string.mosaic_module9_list);
    _stringMap.put("mosaic_module9_day", R.string.mosaic_module9_day);
    _stringMap.put("mosaic_module9_month", R.string.mosaic_module9_month);
    _stringMap.put("mosaic_module9_all", R.string.mosaic_module9_all);
    _stringMap.put("mosaic_module9_no_events_found", R.string.mosaic_module9_no_events_found);
    _stringMap.put("mosaic_module9_search_for_events", R.string.mosaic_module9_search_for_events);
    _stringMap.put("mosaic_module9_around_me", R.string.mosaic_module9_around_me);
    _stringMap.put("mosaic_module9_you_are_not_on_campus", R.string.mosaic_module9_you_are_not_on_campus);
    _stringMap.put("mosaic_module9_view_map", R.string.mosaic_module9_view_map);
    _stringMap.put("mosaic_module9_events_detail_date_w_time_format", R.string.mosaic_module9_events_detail_date_w_time_format);
    _stringMap.put("mosaic_module9_all_day", R.string.mosaic_module9_all_day);
    _stringMap.put("mosaic_module9_events_calendar_header", R.string.mosaic_module9_events_calendar_header);
    _stringMap.put("mosaic_module9_today", R.string.mosaic_module9_today);
    _stringMap.put("mosaic_module9_load_previous_day", R.string.mosaic_module9_load_previous_day);
    _stringMap.put("mosaic_module9_load_next_day", R.string.mosaic_module9_load_next_day);
    _stringMap.put("mosaic_module9_view_website", R.string.mosaic_module9_view_website);
    _stringMap.put("mosaic_module9_no_events_in_favorites", R.string.mosaic_module9_no_events_in_favorites);
    _stringMap.put("mosaic_module9_no_events_message", R.string.mosaic_module9_no_events_message);
    _stringMap.put("mosaic_module9_no_events_message_category_dialog", R.string.mosaic_module9_no_events_message_category_dialog);
    _stringMap.put("mosaic_module9_no_events_message_all_dialog", R.string.mosaic_module9_no_events_message_all_dialog);
    _stringMap.put("mosaic_module9_events_detail_message", R.string.mosaic_module9_events_detail_message);
    _stringMap.put("mosaic_module9_events_list_view_message", R.string.mosaic_module9_events_list_view_message);
    _stringMap.put("mosaic_module9_am", R.string.mosaic_module9_am);
    _stringMap.put("mosaic_module9_pm", R.string.mosaic_module9_pm);
    _stringMap.put("mosaic_module9_sunday", R.string.mosaic_module9_sunday);
    _stringMap.put("mosaic_module9_monday", R.string.mosaic_module9_monday);
    _stringMap.put("mosaic_module9_tuesday", R.string.mosaic_module9_tuesday);
    _stringMap.put("mosaic_module9_wednesday", R.string.mosaic_module9_wednesday);
    _stringMap.put("mosaic_module9_thursday", R.string.mosaic_module9_thursday);
    _stringMap.put("mosaic_module9_friday", R.string.mosaic_module9_friday);
    _stringMap.put("mosaic_module9_saturday", R.string.mosaic_module9_saturday);
    _stringMap.put("mosaic_module9_searchable_hint_events", R.string.mosaic_module9_searchable_hint_events);
    _stringMap.put("mosaic_module9_sun", R.string.mosaic_module9_sun);
    _stringMap.put("mosaic_module9_mon", R.string.mosaic_module9_mon);
    _stringMap.put("mosaic_module9_tue", R.string.mosaic_module9_tue);
    _stringMap.put("mosaic_module9_wed", R.string.mosaic_module9_wed);
    _stringMap.put("mosaic_module9_thu", R.string.mosaic_module9_thu);
    _stringMap.put("mosaic_module9_fri", R.string.mosaic_module9_fri);
    _stringMap.put("mosaic_module9_sat", R.string.mosaic_module9_sat);
    // Campus-and-module key for "events_app_name", reached only by campusId "222" with moduleId
    // "9"; no wider entry of that name exists.
    _stringMap.put("mosaic_campus222_module9_events_app_name", R.string.mosaic_campus222_module9_events_app_name);
    
    // Same compound segment as the sb_link drawables: the name "link_app_name" with moduleId
    // "18_74853" builds this key as uniqueResKey, so a drawable and a string for the same entry
    // are both found with the same moduleId text.
    _stringMap.put("mosaic_campus222_module18_74853_link_app_name", R.string.mosaic_campus222_module18_74853_link_app_name);
    _stringMap.put("mosaic_campus222_module18_6115_link_app_name", R.string.mosaic_campus222_module18_6115_link_app_name);

    // Module-tier strings for module "1"; for example "clear_map" with moduleId "1" resolves to
    // "mosaic_module1_clear_map" on any campus without its own campus key of that name.
    _stringMap.put("mosaic_module1_search_hint", R.string.mosaic_module1_search_hint);
    _stringMap.put("mosaic_module1_error_no_campuses", R.string.mosaic_module1_error_no_campuses);
    _stringMap.put("mosaic_module1_clear_map", R.string.mosaic_module1_clear_map);
    _stringMap.put("mosaic_module1_no_results_returned", R.string.mosaic_module1_no_results_returned);
    _stringMap.put("mosaic_module1_searching_map", R.string.mosaic_module1_searching_map);
    _stringMap.put("mosaic_module1_no_details_available", R.string.mosaic_module1_no_details_available);
    _stringMap.put("mosaic_module1_error_no_maps", R.string.mosaic_module1_error_no_maps);
    _stringMap.put("mosaic_module1_map_data_updated", R.string.mosaic_module1_map_data_updated);
    _stringMap.put("mosaic_module1_search_the_campus", R.string.mosaic_module1_search_the_campus);
    _stringMap.put("mosaic_module1_find_my_location", R.string.mosaic_module1_find_my_location);
    _stringMap.put("mosaic_module1_cleared_map_of_pins", R.string.mosaic_module1_cleared_map_of_pins);
    _stringMap.put("mosaic_module1_campus_selector", R.string.mosaic_module1_campus_selector);
    _stringMap.put("mosaic_module1_maps_buildinglist_authority_name", R.string.mosaic_module1_maps_buildinglist_authority_name);
    _stringMap.put("mosaic_module1_no_map_results_dialog_title", R.string.mosaic_module1_no_map_results_dialog_title);
    _stringMap.put("mosaic_module1_no_map_results_dialog_message", R.string.mosaic_module1_no_map_results_dialog_message);
    _stringMap.put("mosaic_module1_off_campus_map", R.string.mosaic_module1_off_campus_map);
    _stringMap.put("mosaic_module1_use_google_maps", R.string.mosaic_module1_use_google_maps);
    _stringMap.put("mosaic_module1_building_out_of_map_bounds", R.string.mosaic_module1_building_out_of_map_bounds);
    _stringMap.put("mosaic_module1_tours_map", R.string.mosaic_module1_tours_map);
    _stringMap.put("mosaic_module1_building", R.string.mosaic_module1_building);
    _stringMap.put("mosaic_module1_place", R.string.mosaic_module1_place);
    _stringMap.put("mosaic_module1_open", R.string.mosaic_module1_open);
    _stringMap.put("mosaic_module1_closed", R.string.mosaic_module1_closed);
    _stringMap.put("mosaic_module1_did_you_mean", R.string.mosaic_module1_did_you_mean);
    _stringMap.put("mosaic_module1_place_subcategories", R.string.mosaic_module1_place_subcategories);
    _stringMap.put("mosaic_module1_show_all_of_category", R.string.mosaic_module1_show_all_of_category);
    _stringMap.put("mosaic_module1_filter_points", R.string.mosaic_module1_filter_points);
    _stringMap.put("mosaic_module1_hide_closed_places", R.string.mosaic_module1_hide_closed_places);
    _stringMap.put("mosaic_module1_show_points_within", R.string.mosaic_module1_show_points_within);
    _stringMap.put("mosaic_module1_filter_distance_numeric_1", R.string.mosaic_module1_filter_distance_numeric_1);
    _stringMap.put("mosaic_module1_filter_distance_numeric_2", R.string.mosaic_module1_filter_distance_numeric_2);
    _stringMap.put("mosaic_module1_filter_distance_numeric_3", R.string.mosaic_module1_filter_distance_numeric_3);
    _stringMap.put("mosaic_module1_filter_distance_numeric_4", R.string.mosaic_module1_filter_distance_numeric_4);
    _stringMap.put("mosaic_module1_filter_distance_numeric_5", R.string.mosaic_module1_filter_distance_numeric_5);
    _stringMap.put("mosaic_module1_filter_distance_numeric_6", R.string.mosaic_module1_filter_distance_numeric_6);
    _stringMap.put("mosaic_module1_filter_distance_unlimited", R.string.mosaic_module1_filter_distance_unlimited);
    _stringMap.put("mosaic_module1_view_in_list", R.string.mosaic_module1_view_in_list);
    _stringMap.put("mosaic_module1_distance_miles", R.string.mosaic_module1_distance_miles);
    _stringMap.put("mosaic_module1_distance_kilometers", R.string.mosaic_module1_distance_kilometers);
    _stringMap.put("mosaic_module1_distance_mi_away", R.string.mosaic_module1_distance_mi_away);
    _stringMap.put("mosaic_module1_distance_km_away", R.string.mosaic_module1_distance_km_away);
    _stringMap.put("mosaic_module1_searchable_hint_maps", R.string.mosaic_module1_searchable_hint_maps);
    // Campus-and-module key for "maps_app_name", matched only by campusId "222" with moduleId "1".
    _stringMap.put("mosaic_campus222_module1_maps_app_name", R.string.mosaic_campus222_module1_maps_app_name);
    
    // More compound-segment link names; each one needs both campusId "222" and the matching
    // moduleId text to be found.
    _stringMap.put("mosaic_campus222_module18_66500_link_app_name", R.string.mosaic_campus222_module18_66500_link_app_name);
    _stringMap.put("mosaic_campus222_module18_74854_link_app_name", R.string.mosaic_campus222_module18_74854_link_app_name);
    _stringMap.put("mosaic_campus222_module18_69110_link_app_name", R.string.mosaic_campus222_module18_69110_link_app_name);
    _stringMap.put("mosaic_campus222_module18_6121_link_app_name", R.string.mosaic_campus222_module18_6121_link_app_name);
    _stringMap.put("mosaic_campus222_module18_6109_link_app_name", R.string.mosaic_campus222_module18_6109_link_app_name);
    _stringMap.put("mosaic_campus222_module18_74855_link_app_name", R.string.mosaic_campus222_module18_74855_link_app_name);
    
    // Campus-and-module strings for campus "222" and module "8": there the name "emergency"
    // resolves to the first key and "emergency_dial" to the second.
    _stringMap.put("mosaic_campus222_module8_emergency", R.string.mosaic_campus222_module8_emergency);
    _stringMap.put("mosaic_campus222_module8_emergency_dial", R.string.mosaic_campus222_module8_emergency_dial);
    // Module-tier, so "showing_from_cache" resolves here for module "8" on any campus, unlike the
    // two keys above, which also need campus "222".
    _stringMap.put("mosaic_module8_showing_from_cache", R.string.mosaic_module8_showing_from_cache);
    _stringMap.put("mosaic_campus222_module8_emergency_app_name", R.string.mosaic_campus222_module8_emergency_app_name);
    
    _stringMap.put("mosaic_campus222_module18_6119_link_app_name", R.string.mosaic_campus222_module18_6119_link_app_name);
    _stringMap.put("mosaic_campus222_module18_74856_link_app_name", R.string.mosaic_campus222_module18_74856_link_app_name);
    _stringMap.put("mosaic_campus222_module18_6123_link_app_name", R.string.mosaic_campus222_module18_6123_link_app_name);
    _stringMap.put("mosaic_campus222_module18_6125_link_app_name", R.string.mosaic_campus222_module18_6125_link_app_name);
    _stringMap.put("mosaic_campus222_module18_66504_link_app_name", R.string.mosaic_campus222_module18_66504_link_app_name);
    _stringMap.put("mosaic_campus222_module18_74857_link_app_name", R.string.mosaic_campus222_module18_74857_link_app_name);
    _stringMap.put("mosaic_campus222_module18_66503_link_app_name", R.string.mosaic_campus222_module18_66503_link_app_name);
    _stringMap.put("mosaic_campus222_module18_6129_link_app_name", R.string.mosaic_campus222_module18_6129_link_app_name);
    
    
    
    // Colors
    _colorMap.put("mosaic_launchImageGradientStart", R.color.mosaic_launchImageGradientStart);
    // Launch image gradient colors are default-tier, so every campus and module gets them for
    // "launchImageGradientStart", "launchImageGradientCenter" and "launchImageGradientEnd".
    // Matching is case-sensitive, so "launchimagegradientstart" misses and the fallback is
    // returned.
    _colorMap.put("mosaic_launchImageGradientCenter", R.color.mosaic_launchImageGradientCenter);
    _colorMap.put("mosaic_launchImageGradientEnd", R.color.mosaic_launchImageGradientEnd);
    // Campus-tier colors: with campusId "222", "campusTintColor" matches genericResKey
    // "mosaic_campus222_campusTintColor". Other campuses find no default "mosaic_campusTintColor"
    // and get the caller's fallback.
    _colorMap.put("mosaic_campus222_campusTintColor", R.color.mosaic_campus222_campusTintColor);
    // The springboard and about gradients exist only for campus "222"; a lookup for them with
    // another campus ID logs a warning and returns the fallback.
    _colorMap.put("mosaic_campus222_springboardGradientStart", R.color.mosaic_campus222_springboardGradientStart);
    _colorMap.put("mosaic_campus222_springboardGradientCenter", R.color.mosaic_campus222_springboardGradientCenter);
    _colorMap.put("mosaic_campus222_springboardGradientEnd", R.color.mosaic_campus222_springboardGradientEnd);
    _colorMap.put("mosaic_campus222_aboutGradientStart", R.color.mosaic_campus222_aboutGradientStart);
    _colorMap.put("mosaic_campus222_aboutGradientCenter", R.color.mosaic_campus222_aboutGradientCenter);
    _colorMap.put("mosaic_campus222_aboutGradientEnd", R.color.mosaic_campus222_aboutGradientEnd);
  }
  
  /**
   * The initialization call. Stores the context and creates the single
   * instance, populating the resource maps, on the first call.
   * @param context The Context
   */
  public static void initializeTCR(Context context) {
    // A null context is accepted and stored; this check only logs an error. Every lookup
    // then returns 0 until a later call supplies a non-null context.
    if (context == null) {
      Logger.error("********** TCR: CONTEXT NULL **********");
    }
    // The context is overwritten on every call, so the latest call's value is the one checked; the
    // maps, by contrast, are built only once.
    _context = context;
    // This guard keeps repeated initialization from running the constructor again and reassigning
    // the static maps.
    if (_instance == null) {
      _instance = new TCR();
    }
  }
  
  /**
   * Sets the AppDescriptor whose current campus and module are used for lookups
   * @param descriptor The AppDescriptor
   */
  public static void setAppDescriptor(AppDescriptor descriptor) {
    // As in initializeTCR, null is logged but still stored below, which turns the name-only
    // getters back into lookups that always return the fallback.
    if (descriptor == null) {
      Logger.error("********** TCR: APPDESCRIPTOR NULL **********");
    }
    // getResource asks this descriptor for its current campus and module on every call instead of
    // caching them here, so if what it reports changes, the next lookup follows it.
    _descriptor = descriptor;
  }
  
  /** 
   * Get a resource for the current campus and module of the descriptor.
   * Returns 0 if the descriptor was never set.
   * @param resourceType The type of resource which determines the map 
   * that is used. Acceptable values are "drawable","color","string."
   * @param resourceName The name of resource. This will be used in the
   * default value
   * @return The resource ID (mapped int)
   */
  private static int getResource(String resourceType, String resourceName) {
	// 0 is the "not found" result; the public getters replace any value not above zero with their
	// fallback.
	int resourceId = 0; 
	// When this is null the four-argument overload is never reached, so its context and instance
	// check does not run and only this error, with the requested name appended, is logged.
	if (_descriptor == null) {
		Logger.error("*********** TCR: DESCRIPTOR WAS NEVER INITIALIZED ***********" + resourceName);
	} else {
	  // A descriptor without a current campus or module still works: the missing part becomes "".
	  // For example campus "222" with no module builds "mosaic_campus222_module_sb_news",
	  // "mosaic_campus222_sb_news", "mosaic_module_sb_news" and "mosaic_sb_news".
	  Campus currentCampus = _descriptor.getCurrentCampus();
	  Module currentModule = _descriptor.getCurrentModule();
	  resourceId = getResource(resourceType,
							   resourceName,
							   (currentCampus != null ? currentCampus.getCampusID() : ""),
							   (currentModule != null ? currentModule.getID() : ""));
	}
	
	return resourceId;
  }
  
  /** 
   * Get a resource for the given campus and module. Looks up the campus and
   * module specific key first, then the campus key, then the module key and
   * finally the default key. If none is found, a message is logged and 0 is
   * returned so the caller's local fall back resource is used.
   * @param resourceType The type of resource which determines the map 
   * that is used. Acceptable values are "drawable","color","string."
   * @param resourceName The name of resource. This will be used in the
   * default value
   * @param campusId The specific campusID
   * @param moduleId The specific moduleID
   * @return The resource ID (mapped int)
   */
  private static int getResource(String resourceType, String resourceName, String campusId, String moduleId) {
    // Both are set by initializeTCR. Without the instance the static maps are still null and the
    // containsKey calls below would throw, so 0 is returned before any key is built.
    if (_context == null || _instance == null) {
      Logger.error("*********** TCR: EITHER CONTEXT OR INSTANCE WAS NEVER INITIALIZED ***********"); 
      return 0;
    }
    
    // The Campus and Module overloads and the ID-string overloads can pass null here; replacing it
    // with "" keeps string concatenation from putting the text "null" into the keys, as in
    // "mosaic_campusnull_".
    campusId = campusId == null ? "" : campusId;
    moduleId = moduleId == null ? "" : moduleId;

    int resourceId;
    // Worked case for the name "sb_news", campus "222" and module "4": the four keys are
    // "mosaic_campus222_module4_sb_news", "mosaic_campus222_sb_news", "mosaic_module4_sb_news" and
    // "mosaic_sb_news". The first is put in _drawableMap, so it wins. A null name becomes the text
    // "null" in each key, none of which is put, so the result is 0.
    String uniqueResKey = "mosaic_campus" + campusId + "_module" + moduleId + "_" + resourceName;
    String genericResKey = "mosaic_campus" + campusId + "_" + resourceName; 
    String moduleResKey = "mosaic_module" + moduleId + "_" + resourceName;
    // defaultResKey is also the key named in the warning below, so the log shows the default key
    // even when campus and module IDs were given.
    String defaultResKey = "mosaic_" + resourceName;
    
    HashMap<String, Integer> resMap;
    // resourceType is dereferenced here, so it must be non-null; every caller in this class passes
    // one of the three literals.
    if (resourceType.equals("drawable")) {
    	resMap = _drawableMap;
    } else if (resourceType.equals("color")) {
    	resMap = _colorMap;
    } else if (resourceType.equals("string")) {
    	resMap = _stringMap;
    } else {
    	// An unknown type returns 0 without logging a warning, unlike a missing key.
    	return 0;
    }

    // Probes run from most to least specific, so reordering them would let a default or
    // campus-wide entry hide a narrower one. get runs only after containsKey succeeds, and every
    // stored value is a boxed R ID, so the unboxing never meets null.
    if (resMap.containsKey(uniqueResKey)) {
      resourceId = resMap.get(uniqueResKey);
    } else if (resMap.containsKey(genericResKey)) {
      resourceId = resMap.get(genericResKey);
    } else if (resMap.containsKey(moduleResKey)) {
      resourceId = resMap.get(moduleResKey);
    } else if (resMap.containsKey(defaultResKey)) {
      resourceId = resMap.get(defaultResKey);
    } else {
      // A miss on all four keys is logged as a warning, not an error, and yields 0, which the
      // public getters turn into the caller's fallback ID.
      Logger.warning("*********** TCR: THE FOLLOWING RESOURCE WAS NOT IN THE PAYLOAD FROM PORTAL: " + defaultResKey + " (USING FALL-BACK LOCAL RESOURCE) ***********");
      resourceId = 0;
    }
    return resourceId;
  }
  
  /**
   * Use this method to get your themable drawable for the current
   * campus and module of the descriptor.
   * @param resourceName The name of resource without the mosaic_ prefix
   *   ie: has mosaic_name, resourceName is name  
   * @param fallbackResId The local resID returned when no mapped
   * drawable is found
   * @return The int resource ID
   */
  public static int getDrawable(String resourceName,int fallbackResId) {
	  // Uses the descriptor's current campus and module. With the descriptor at campus "222" and
	  // module "4", getDrawable("sb_news", f) returns the ID put for
	  // "mosaic_campus222_module4_sb_news"; with no descriptor it logs an error and returns f.
	  int mappedId = getResource("drawable",resourceName);
	  // The test is greater than zero, so 0 from any failed step, and any negative value, yields
	  // fallbackResId.
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
  
  /**
   * Use this method to get your themable drawable for the given
   * campus and module.
   * @param resourceName The name of resource
   * @param campus The campus 
   * @param module The module
   * @param fallbackResId The local resID returned when no mapped
   * drawable is found
   * @return The int resource ID
   */
  public static int getDrawable(String resourceName, Campus campus, Module module,int fallbackResId) {
	  // Campus and module are dereferenced for their IDs, so both must be non-null; unlike the
	  // descriptor path, a missing object is not replaced by "". A null ID returned by getCampusID
	  // or getID is still turned into "" in the lookup.
	  int mappedId = getResource("drawable", resourceName, campus.getCampusID(), module.getID());
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
  
  /**
   * Use this method to get your themable drawable for the given
   * campus and module IDs.
   * @param resourceName The name of resource
   * @param campusId The campus ID 
   * @param moduleId The module ID
   * @param fallbackResId The local resID returned when no mapped
   * drawable is found
   * @return The int resource ID
   */
  public static int getDrawable(String resourceName, String campusId, String moduleId,int fallbackResId) {
	  // The IDs are used verbatim as key text, so a compound segment such as "18_74853" must be
	  // passed exactly as it appears in the keys; a null ID is treated as "".
	  int mappedId = getResource("drawable", resourceName, campusId, moduleId);
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
  
  /**
   * Use this method to get your themable string for the current
   * campus and module of the descriptor.
   * @param resourceName The name of resource without the mosaic_ prefix
   *   ie: has mosaic_name, resourceName is name  
   * @param fallbackResId The local resID returned when no mapped
   * string is found
   * @return The int resource ID
   */
  public static int getString(String resourceName,int fallbackResId) {
	  // Returns an R.string ID, not the text. With the descriptor at campus "222" and module "4",
	  // getString("search_too_short", f) yields the ID for "mosaic_module4_search_too_short".
	  int mappedId = getResource("string",resourceName);
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
  
  /**
   * Use this method to get your themable string for the given
   * campus and module.
   * @param resourceName The name of resource
   * @param campus The campus 
   * @param module The module
   * @param fallbackResId The local resID returned when no mapped
   * string is found
   * @return The int resource ID
   */
  public static int getString(String resourceName, Campus campus, Module module,int fallbackResId) {
	  // As in the drawable overload, a null campus or module throws NullPointerException before
	  // any lookup takes place.
	  int mappedId = getResource("string", resourceName, campus.getCampusID(), module.getID());
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
  
  /**
   * Use this method to get your themable string for the given
   * campus and module IDs.
   * @param resourceName The name of resource
   * @param campusId The campus ID 
   * @param moduleId The module ID
   * @param fallbackResId The local resID returned when no mapped
   * string is found
   * @return The int resource ID
   */
  public static int getString(String resourceName,String campusId,String moduleId, int fallbackResId) {
	  // getString("link_app_name", "222", "18_6115", f) builds
	  // "mosaic_campus222_module18_6115_link_app_name" as its first key and returns that entry's
	  // ID.
	  int mappedId = getResource("string", resourceName, campusId, moduleId);
	  return mappedId > 0 ? mappedId : fallbackResId;
  }

  /**
   * Use this method to get your themable color for the current
   * campus and module of the descriptor.
   * @param resourceName The name of resource without the mosaic_ prefix
   *   ie: has mosaic_name, resourceName is name  
   * @param fallbackResId The local resID returned when no mapped
   * color is found
   * @return The int resource ID
   */
  public static int getColor(String resourceName,int fallbackResId) {
	  // Only _colorMap is probed; a name put only as a drawable or a string, such as
	  // "launch_image", misses here and returns the fallback.
	  int mappedId = getResource("color",resourceName);
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
  
  /**
   * Use this method to get your themable color for the given
   * campus and module.
   * @param resourceName The name of resource
   * @param campus The campus 
   * @param module The module
   * @param fallbackResId The local resID returned when no mapped
   * color is found
   * @return The int resource ID
   */
  public static int getColor(String resourceName, Campus campus, Module module,int fallbackResId) {
	  // Both objects must be non-null. With campus ID "222" and any module, "aboutGradientEnd"
	  // resolves through the campus-tier key "mosaic_campus222_aboutGradientEnd".
	  int mappedId = getResource("color", resourceName, campus.getCampusID(), module.getID());
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
  
  /**
   * Use this method to get your themable color for the given
   * campus and module IDs.
   * @param resourceName The name of resource
   * @param campusId The campus ID 
   * @param moduleId The module ID
   * @param fallbackResId The local resID returned when no mapped
   * color is found
   * @return The int resource ID
   */
  public static int getColor(String resourceName,String campusId,String moduleId, int fallbackResId) {
	  // With campusId "7" and any moduleId, "springboardGradientStart" finds no key, because only
	  // campus "222" has one and no default is put, so fallbackResId is returned.
	  int mappedId = getResource("color", resourceName, campusId, moduleId);
	  return mappedId > 0 ? mappedId : fallbackResId;
  }
}
