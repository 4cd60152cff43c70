/*
 * Springboard grid helpers. GridFragmentModuleAdapter builds one cell per Module and uses
 * createSelector so icons change when pressed or selected. GridFragmentOnClickListener maps a
 * tapped position back to the adapter's Module and passes it to launchModule. launchModule records
 * analytics only after the opt-in dialog has been shown. It then either returns a home-screen
 * shortcut result and finishes the activity, or starts the module's intent, showing a startup
 * alert first when one is configured.
 */
package com.melnofen.android.central.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.central.R;
import com.melnofen.android.core.data.BbApplication;
import com.melnofen.android.core.e.LocalyticsActivity;
import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.j.DialogUtil;
import com.melnofen.android.core.j.StringUtil;
import com.melnofen.android.mosaic_shared.analytics.MosaicAnalytics;
import com.melnofen.android.mosaic_shared.analytics.MosaicAnalyticsUtil;
import com.melnofen.android.mosaic_shared.data.Module;
import com.melnofen.android.mosaic_shared.util.MosaicAndroidPrefs;
import com.melnofen.android.mosaic_shared.util.MosaicLocalyticsUtil;

import java.util.HashMap;
import java.util.List;

public final class SpringboardGridFragmentUtil {

    /**
     * Constructor
     */
    private SpringboardGridFragmentUtil()
    {
        // Default constructor
    }

    /**
     * isShortcutRequest decides whether the module is launched or packed into a shortcut result
     * for the calling activity.
     */
    public static void launchModule(Module bean, Activity activity, boolean isShortcutRequest) {

        MosaicAndroidPrefs prefs =
                (MosaicAndroidPrefs)BbApplication.getInstance().getAndroidPrefs();

        // Nothing is recorded until the analytics opt-in dialog has been displayed; modules still
        // launch either way.
        if (prefs.hasOptInDialogBeenDisplayed()) {

            MosaicAnalytics.moduleLoad(MosaicAnalyticsUtil.get(activity),
                                       bean.getInternalHandle());

            // The map may have no entry for this handle, which gives null; the isNotEmpty check
            // skips the extra event in that case.
            String startTag =
                    MosaicAnalytics._moduleStartKeys.get(bean.getInternalHandle());

            // Localytics events are tagged only for a LocalyticsActivity.
            if (activity instanceof LocalyticsActivity) {
                
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Module", bean.getInternalHandle());
                MosaicLocalyticsUtil.tagEvent(activity, "Module Was Selected", params);
                
                if (StringUtil.isNotEmpty(startTag)) {
                    MosaicLocalyticsUtil.tagEvent(activity, startTag);
                }
            }
        }

        Intent launchIntent = bean.getIntent();

        // In shortcut mode the module is not started. The result carries the launch intent, its
        // label and its icon resource, and the activity finishes with RESULT_OK.
        if (isShortcutRequest) {

            Intent shortcutIntent = new Intent();
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
            // Set the name of the shortcut
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, bean.getLabelStr(activity));

            // Set the icon of the shortcut
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                                    Intent.ShortcutIconResource.fromContext(activity, bean.getImageRef()));
            activity.setResult(Activity.RESULT_OK, shortcutIntent);
            activity.finish();
        } else {
            String title = "";
            String acceptText = "";
            String declineText = "";

            boolean showStartupDialog = false;
            // A missing "moduleHasStartupAlert" key means no alert; a present key must hold a
            // Boolean for this cast.
            if (bean.containsConfiguration("moduleHasStartupAlert")) {
                showStartupDialog = (Boolean)bean.getModuleConfiguration("moduleHasStartupAlert");
            }

            if (showStartupDialog) {
                title = activity.getString(bean.getDialogText());
                acceptText = activity.getString(bean.getDialogAcceptLabel());
                declineText = activity.getString(bean.getDialogDeclineLabel());
            }

            // The title stays empty unless an alert is configured and its text resolves to
            // something non-empty; only then does DialogUtil get the launch intent instead of a
            // direct start.
            if (StringUtil.isNotEmpty(title)) {

                DialogUtil.showAlert(activity,
                             title,
                             acceptText,
                             declineText,
                             launchIntent);
            } else {
                // A module without an intent is logged rather than started, so the tap does
                // nothing visible.
                if (launchIntent != null) {
                    activity.startActivity(launchIntent);
                } else {
                    Logger.error("Error: intent was null for bean " + bean.toString());
                }
            }
        }
    }

    /**
     * Returns a selector drawable that shows the source image when enabled and, when selected or
     * pressed, the source image overlaid with a desaturated negative and a desaturated copy of it.
     *
     * @param context context used to load the resource
     * @param imageResId drawable resource id of the source image
     * @return the state list drawable
     */
    public static StateListDrawable createSelector(final Context context, final int imageResId) {
        // The selector stacks three images for selected and pressed states: the source at the
        // bottom, then a faded desaturated negative, then a faded 30%-saturation copy on top.
        StateListDrawable states = null;

        Resources resources = context.getResources();
        Drawable sourceDrawable = resources.getDrawable(imageResId);

        // The id must decode to a bitmap; BitmapFactory returns null otherwise, and the getWidth
        // calls below need a real bitmap.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(resources, imageResId);

        // partially desaturated copy of the image
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0.3 keeps 30% of the colour, so the copy is mostly grey.
        matrix.setSaturation(0.3f);

        Bitmap desaturatedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(desaturatedBitmap);
        Paint coloredPaint = new Paint();
        coloredPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        bitmapCanvas.drawBitmap(sourceBitmap, 0, 0, coloredPaint);

        //create a negative of the image.
        float colorMatrixInverseArray[] = {-1,0,0,0,255,0,-1,0,0,255,0,0,-1,0,255,0,0,0,1,0};
        ColorMatrix colorMatrixInverse = new ColorMatrix(colorMatrixInverseArray);
        ColorMatrixColorFilter colorMatrixFilterInverse = new ColorMatrixColorFilter(colorMatrixInverse);
        Bitmap bitmapResult = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmapResult);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixFilterInverse);
        bitmapCanvas.drawBitmap(sourceBitmap, 0, 0, paint);

        // The negative is then desaturated to 30% like the other copy before it is layered.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmapResult.getWidth(), bitmapResult.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultBitmap);
        Paint resultPaint = new Paint();
        matrix = new ColorMatrix();
        matrix.setSaturation(0.3f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        resultPaint.setColorFilter(filter);
        resultCanvas.drawBitmap(bitmapResult, 0, 0, resultPaint);


        BitmapDrawable filteredDrawable = new BitmapDrawable(context.getResources(), resultBitmap);
        // Alpha runs 0 to 255, so 150 and 200 let the lower layers show through.
        filteredDrawable.setAlpha(150);
        BitmapDrawable coloredDrawable = new BitmapDrawable(context.getResources(), desaturatedBitmap);
        coloredDrawable.setAlpha(200);

        LayerDrawable drawable = new LayerDrawable(new Drawable[] {
                sourceDrawable, filteredDrawable, coloredDrawable
        });
        states = new StateListDrawable();
        // StateListDrawable uses the first state that matches. The selected and pressed states
        // must therefore come before enabled, or an enabled, pressed icon would show only the
        // plain source.
        states.addState(new int[] {android.R.attr.state_selected}, drawable);
        states.addState(new int[] {android.R.attr.state_pressed}, drawable);
        states.addState(new int[] {android.R.attr.state_enabled}, sourceDrawable);

        return states;

    }


    public static class GridFragmentModuleAdapter extends BaseAdapter {

        /**
         * The adapter keeps the caller's list, not a copy, and indexes it directly by position.
         */
        private List<Module> _beanz;
        private Context _context;

        public GridFragmentModuleAdapter(List<Module> modules,
                    Activity activity) {
            _beanz = modules;
            _context = activity;
        }

        @Override
        public int getCount() {
            return _beanz.size();
        }

        @Override
        public Object getItem(int position) {
            return _beanz.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are stable only while the list order is
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup group) {
            Module module = _beanz.get(position);
            LinearLayout layout;

            // A recycled view is reused only if it is a LinearLayout; anything else leads to a
            // fresh springboard_cell inflate.
            if(view instanceof LinearLayout) {
                layout = (LinearLayout) view;
            }
            else {
                layout = (LinearLayout)LayoutInflater.from(_context).inflate(R.layout.springboard_cell, null);
            }

            ImageView image = (ImageView)layout.findViewById(R.id.sbcell_img);

            // Only a positive image id gets the pressed and selected selector; any other id is
            // passed to setImageResource as it is.
            if(module.getImageRef()>0){
                image.setImageDrawable(createSelector(_context, module.getImageRef()));
            }else {
                image.setImageResource(module.getImageRef());
            }

            TextView txtView = (TextView)layout.findViewById(R.id.sbcell_txt);
            txtView.setText(module.getLabelStr(_context));
            return layout;
        }

    }

    public static class GridFragmentOnClickListener implements AdapterView.OnItemClickListener{

        private GridView _gridView;
        private boolean _isShortcutRequest;
        private Activity _activity;

        public GridFragmentOnClickListener(Activity activity, GridView gridView, boolean isShortcutRequest){
            _gridView = gridView;
            _isShortcutRequest = isShortcutRequest;
            _activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Adapter adapter = _gridView.getAdapter();
            // The position is checked against the adapter's count before getItem; each item must
            // be a Module for the cast to hold.
            if (position < adapter.getCount()) {
                Module module = (Module) adapter.getItem(position);
                
                launchModule(module, _activity, _isShortcutRequest);
            } 
        }
    }
}
