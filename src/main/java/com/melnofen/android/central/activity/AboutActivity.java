/*
 * Builds the about screen and wires its links. safeOnCreate fills text views with resource ids
 * looked up through TCR. It picks the text and touch target for the about link and support email
 * from campus-specific resources or from the current Campus, shows or hides the made-with-love
 * lines, and formats the version and build number. The shared touch listener turns a view's tag
 * into a mail or view intent when the finger lifts. The options menu adds one licenses item,
 * handled in safeOnOptionsItemSelected; any other item goes to the superclass.
 */
package com.melnofen.android.central.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.melnofen.android.central.R;
import com.melnofen.android.central.util.BackgroundUtil;
import com.melnofen.android.core.j.BuildUtil;
import com.melnofen.android.core.j.LicensesDialogUtil;
import com.melnofen.android.core.j.StringUtil;
import com.melnofen.android.mosaic_shared.activity.MosaicFragmentActivity;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.data.Campus;
import com.melnofen.android.mosaic_shared.util.MosaicBuildNumber;
import com.melnofen.android.mosaic_shared.util.TCR;

public class AboutActivity  extends MosaicFragmentActivity {

    /**
     * Item id added in safeOnCreateOptionsMenu and matched in safeOnOptionsItemSelected, so both
     * must use this same constant.
     */
    protected static final int ACTION_LICENSES = 9982608;

    // opens the link or e-mail address stored in the touched view's tag
    private View.OnTouchListener _aboutClickListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning true for the down and move events keeps the gesture with this listener, so
            // the later ACTION_UP reaches it and the intent fires once per tap.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            Object tag = view.getTag();
            if (tag == null) {
                return true;
            }
            String target = tag.toString();
            Intent intent;
            if (target.contains("@")) {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + target));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            }
            startActivity(intent);
            return true;
        }
    };
    
    @Override
    public int getLayout() {
        return R.layout.about_screen;
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {

        super.safeOnCreate(savedInstanceState);

        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.about_screen_container);

        // The background goes on the container found just above, before its child views are
        // filled.
        BackgroundUtil.setupAboutScreenBackground(this, mainLayout);

        AppDescriptor descriptor = AppDescriptor.getAppDescriptor(this);

        ImageView aboutLogo = (ImageView)findViewById(R.id.about_univ_logo);
        // TCR lookups take a key and a fallback resource id and return an int id that
        // setImageResource and setText accept.
        aboutLogo.setImageResource(TCR.getDrawable("about_logo", R.drawable.about_logo));

        TextView tv = (TextView)findViewById(R.id.about_link_header);
        tv.setText(TCR.getString("about_link_header", R.string.about_link_header));

        TextView tv1 = (TextView)findViewById(R.id.about_email_header);
        tv1.setText(TCR.getString("about_email_header", R.string.about_email_header));

        tv1 = (TextView)findViewById(R.id.bb_mobile);
        tv1.setText(TCR.getString("bb_mobile", R.string.bb_mobile));

        tv1 = (TextView)findViewById(R.id.mobile_email_addr);
        tv1.setText(TCR.getString("mobile_feedback_email", R.string.mobile_feedback_email));

        tv1 = (TextView)findViewById(R.id.created_by_header);
        tv1.setText(TCR.getString("created_by", R.string.created_by));

        tv1 = (TextView)findViewById(R.id.mobile_link);
        tv1.setText(TCR.getString("mobile_url", R.string.mobile_url));
        
        Campus currentCampus = descriptor.getCurrentCampus();
        // This overload also takes the campus id and an empty string; the code below treats a
        // result of 0 as "no campus-specific resource".
        int aboutLinkId = TCR.getString("about_link_url", currentCampus.getCampusID(), "", R.string.about_link_url);
        String aboutLink = currentCampus.getCampusAboutLink();

        int aboutEmailId = TCR.getString("about_support_email",
                currentCampus.getCampusID(), "", R.string.about_support_email);
        String aboutEmail = currentCampus.getCampusSupportEmail();


        tv = (TextView)findViewById(R.id.about_link);

        // A nonzero resource id wins for the displayed text; the tag, which the touch listener
        // opens, is the campus link itself, or the displayed text when the campus has none.
        if (aboutLinkId != 0) {
            tv.setText(aboutLinkId);
            tv.setTag(StringUtil.isNotEmpty(aboutLink) ? aboutLink : getString(aboutLinkId));
        } else if (StringUtil.isNotEmpty(aboutLink)) {
            tv.setText(aboutLink);
            tv.setTag(aboutLink);
        } else {
            // With no resource and an empty link, the whole section is hidden and no tag is
            // set here.
            findViewById(R.id.about_link_section).setVisibility(View.GONE);
        }

        // initialize the on click listener
        tv.setOnTouchListener(_aboutClickListener);

        tv = (TextView)findViewById(R.id.support_email);

        // Same precedence as the about link: a resource id sets the text, the campus e-mail sets
        // the tag when present, and with neither the support section is hidden.
        if (aboutEmailId != 0) {
            tv.setText(aboutEmailId);
            tv.setTag(StringUtil.isNotEmpty(aboutEmail) ? aboutEmail : getString(aboutEmailId));
        } else if (StringUtil.isNotEmpty(aboutEmail)) {
            tv.setText(aboutEmail);
            tv.setTag(aboutEmail);
        } else {
            findViewById(R.id.support_email_section).setVisibility(View.GONE);
        }

        // initialize the on click listener
        tv.setOnTouchListener(_aboutClickListener);

        // Both build lines are shown only when the current campus's made-with-love flag is true;
        // otherwise both are hidden.
        boolean madeWithLoveBy = AppDescriptor.getAppDescriptor(this).getCurrentCampus().getMadeWithLove();
        TextView madeWithLoveTextView = (TextView)findViewById(R.id.made_with_love);
        TextView madeWithLoveTextView2 = (TextView)findViewById(R.id.made_with_love2);
        if (!madeWithLoveBy) {
            madeWithLoveTextView.setVisibility(View.GONE);
            madeWithLoveTextView2.setVisibility(View.GONE);
        }
        else {
            madeWithLoveTextView.setVisibility(View.VISIBLE);
            madeWithLoveTextView.setText(TCR.getString("build_information", R.string.build_information));
            madeWithLoveTextView2.setVisibility(View.VISIBLE);
            madeWithLoveTextView2.setText(TCR.getString("build_information_line2", R.string.build_information_line2));
        }

        String appVersion = BuildUtil.getVersionName(this);
        TextView version = (TextView) findViewById(R.id.build_version);
        // An empty version name hides the view; otherwise the version name is the argument of the
        // build_version format string.
        if (StringUtil.isEmpty(appVersion)) {
            version.setVisibility(View.GONE);
        } else {
            version.setVisibility(View.VISIBLE);
            version.setText(getResources().getString(TCR.getString("build_version", R.string.build_version), appVersion));
        }

        // The build number and commit hash are joined with a hyphen, so 42 and abc123 give
        // "42-abc123".
        String buildNumber = MosaicBuildNumber.getBuildNumber() + "-" + MosaicBuildNumber.getCommitHash();
        TextView build = (TextView) findViewById(R.id.build_number);
        // The layout may have no build_number view, so findViewById can return null here and the
        // text is set only when it exists.
        if (build != null && !StringUtil.isEmpty(buildNumber)) {
            build.setText(getResources().getString(TCR.getString("build_number", R.string.build_number), buildNumber));
        }
    }

    @Override
    public boolean safeOnCreateOptionsMenu(Menu menu) {
        // The item uses no group and no order, so it goes after any items the superclass adds.
        menu.add(Menu.NONE, ACTION_LICENSES, Menu.NONE, getString(TCR.getString("open_source_licenses", R.string.open_source_licenses)));
        return true;
    }

    @Override
    public boolean safeOnOptionsItemSelected(MenuItem menuItem) {
        boolean result;
        switch (menuItem.getItemId()) {
            case ACTION_LICENSES:
                // The component_names and licenses arrays are passed side by side, one entry per
                // component.
                LicensesDialogUtil.show(this,
                        getResources().getStringArray(R.array.component_names),
                        getResources().getStringArray(R.array.licenses));
                result = true;
                break;

            default:
                // Any item other than the licenses item is left to the superclass, and its return
                // value is passed through.
                result = super.safeOnOptionsItemSelected(menuItem);
                break;
        }
        return result;
    }
}
