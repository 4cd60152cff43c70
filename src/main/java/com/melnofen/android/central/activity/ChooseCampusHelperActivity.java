/*
 * Lists the app's campuses so the user can pick one. onCreate copies the descriptor's campus list
 * into _campusIds and builds CampusesAdapter from it along with the current campus name from
 * prefs. Adapter rows and click positions both index that same list, so row i always means
 * _campusIds.get(i). Picking a different campus clears pending requests and all caches, stores the
 * new campus name, may broadcast widget updates, opens the springboard and finishes with
 * RESULT_OK. Picking the current campus only finishes with RESULT_CANCELED.
 */
package com.melnofen.android.central.activity;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.central.R;
import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.core.j.ImageLoaderUtil;
import com.melnofen.android.core.j.StringUtil;
import com.melnofen.android.mosaic_shared.data.AppDescriptor;
import com.melnofen.android.mosaic_shared.data.Campus;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;
import com.melnofen.android.mosaic_shared.util.TCR;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("deprecation")
public class ChooseCampusHelperActivity extends ListActivity {

    public static final String CAMPUS_IDS = "campus.ids";

    /**
     * Filled in onCreate and read by position in onListItemClick and getView; it is also returned
     * by onRetainNonConfigurationInstance.
     */
    private CopyOnWriteArrayList<Campus> _campusIds;

    // Used for multiple-campus apps.
    private boolean first = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_campus_view);

        AppDescriptor descriptor = AppDescriptor.getAppDescriptor(this);

        _campusIds = new CopyOnWriteArrayList<Campus>();
        _campusIds.addAll(descriptor.getCampusList());

        MosaicAndroidPrefs prefs =
                (MosaicAndroidPrefs)BbApplication.getInstance().getAndroidPrefs();

        CampusesAdapter adapter = new CampusesAdapter(
                this, R.layout.campus_picker_list_item,
                R.id.campus_name_text_view, prefs.getCurrentCampus());
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        boolean equalCampus=false;
        MosaicAndroidPrefs prefs =
                (MosaicAndroidPrefs)BbApplication.getInstance().getAndroidPrefs();
        String campusName = prefs.getCurrentCampus();
        // Campuses are matched by name, not by ID. The stored current campus name must be
        // non-null, since equals is called on it.
        if (campusName.equals(_campusIds.get(position).getCampusName())){
            equalCampus = true;
        }
        if(!equalCampus) {
            // Important: Since we're switching campuses, we need to clear any requests that are pending
            // for the previously-selected campus.
            MosaicDataRequestor.getInstance().clearRequests();
            MosaicDataRequestor.getInstance().clearCache();

            // The image caches are emptied in memory and on disk, so images loaded for the old
            // campus are not reused.
            ImageLoaderUtil.getInstance(this).clearMemoryCache();
            ImageLoaderUtil.getInstance(this).clearDiskCache();

            AppDescriptor descriptor = AppDescriptor.getAppDescriptor(this);

            // The campus is stored by name; this has to happen before the springboard is started
            // below, which then runs under the new campus.
            AppDescriptor.setCurrentCampusName(_campusIds.get(position).getCampusName());

            setResult(RESULT_OK);
            // Locking the activity makes the check and clear of first one atomic step. The
            // broadcasts are sent only in multi-campus apps.
            synchronized (this) {
                if(first && descriptor.hasMultipleCampuses()) {
                    first = false;
                    // Sends the standard app-widget update action and a custom RSS-widget action,
                    // both flagged FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendBroadcast(intent);

                    Intent intent2 = new Intent("com.melnofen.android.util.UPDATE_RSS_WIDGET");
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendBroadcast(intent2);
                }
            }

            startActivity(new Intent(this, SpringboardActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } else {
           setResult(RESULT_CANCELED);
        }

        // Both paths finish the picker with the same fade transition; only the result code
        // differs.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public Object onRetainNonConfigurationInstance() {
        return _campusIds;
    }

    /**
     * Holds campus names as its items, but getView reads each Campus from _campusIds by position,
     * so both must stay in the same order.
     */
    private class CampusesAdapter extends ArrayAdapter<String> {
    	
        private String _currentCampus;
        
        public CampusesAdapter(Context context, int resource,
                int textViewResourceId, 
                String currentCampus) {
            super(context, resource, textViewResourceId);
            _currentCampus = currentCampus;
            // Names are added in list order, so adapter position i matches _campusIds.get(i).
            Iterator<Campus> iteratatorOfCampuses  = _campusIds.iterator();
            while(iteratatorOfCampuses.hasNext()) {
            	Campus campus = iteratatorOfCampuses.next();
            	add(campus.getCampusName());
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                LayoutInflater vi =
                    (LayoutInflater)getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.campus_picker_list_item, null);
            }

            String campusName = _campusIds.get(position).getCampusName();
            boolean hasIcon = _campusIds.get(position).getCampusHasIcon();
            String campusId = _campusIds.get(position).getCampusID();

            // When the name is empty, the inflated or recycled view is returned untouched.
            if (StringUtil.isNotEmpty(campusName)) {
            	TextView tv = (TextView) view.findViewById(R.id.campus_name_text_view);
            	// Rows are recycled, so the white background must be set again for non-current
            	// campuses; without that, a recycled gray row would stay highlighted.
            	// _currentCampus must be non-null.
            	if(_currentCampus.equals(campusName)){
                    // highlight the currently selected campus
	            	tv.setBackgroundColor(Color.GRAY);
                } else {
	            	tv.setBackgroundColor(Color.WHITE);
                }
                ImageView image = (ImageView) view.findViewById(R.id.campus_icon);
                if (tv != null) {
            		tv.setText(campusName);
            	}
                if (hasIcon && image != null) {
                	// The icon key is the campus id plus "_campusIcon"; campus id "north" looks up
                	// "north_campusIcon", with widget_edittext as the fallback.
                	image.setImageResource(TCR.getDrawable(campusId+"_campusIcon", R.drawable.widget_edittext));
                	image.setVisibility(View.VISIBLE);
                } else {
                	image.setVisibility(View.GONE); 
                }
            }
            return view;
        }

    }
}
