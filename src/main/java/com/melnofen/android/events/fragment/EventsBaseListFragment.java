/*
 * Shared base of the events list fragments. Each framework callback calls a safe* hook that
 * subclasses override, and most hooks are wrapped so that a failure is logged under the class
 * name. Between onResume and onPause the fragment is registered on MosaicDataRequestor's bus. On
 * each resume, while nothing has been populated yet, it shows the progress bar and calls
 * startDataLoad. doPopulateView and handleTaskException are the entry points for a response and
 * for a failure.
 */
package com.melnofen.android.events.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.melnofen.android.core.f.Logger;
import com.melnofen.android.core.g.DataRequest;
import com.melnofen.android.events.R;
import com.melnofen.android.events.util.ListViewUtil;
import com.melnofen.android.mosaic_shared.request.MosaicDataRequestor;
import com.melnofen.android.mosaic_shared.util.TCR;

/**
 * Base of the events lists: runs the safe* methods inside try/catch, listens on the bus while
 * resumed, loads the data when the list is not populated, and shows progress and texts.
 */
public abstract class EventsBaseListFragment extends SherlockListFragment
{
  /** Arguments key of the colour code that overrides the events' own. */
  public static final String COLOR_CODE = "COLOR_CODE";

  /**
   * Only populateView sets this flag. A failed load leaves it false, so the next resume loads
   * again; a successful load stops later resumes from reloading.
   */
  protected boolean _hasBeenPopulated = false;
  /**
   * Colour taken from the COLOR_CODE argument; null when there are no arguments or no such key.
   */
  protected String _colorCode;
  protected boolean _isFromEventDetail = false;
  protected ListViewUtil.EventsListAdapter _listAdapter;

  /** Enqueues the requests whose responses populate the list. */
  public abstract void startDataLoad();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    try
    {
      // Read before safeOnCreate so subclasses already see _colorCode there. An activity started
      // without extras passes null arguments, hence the check.
      if (getArguments() != null)
      {
        _colorCode = getArguments().getString(COLOR_CODE);
      }
      safeOnCreate(savedInstanceState);
    }
    catch (Exception ex)
    {
      Logger.error("Error creating " + getClass().getSimpleName() + ": " + ex);
    }
  }

  public void safeOnCreate(Bundle savedInstanceState)
  {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.events_list, container, false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    safeOnSaveInstanceState(outState);
  }

  public void safeOnSaveInstanceState(Bundle outState)
  {
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Registered outside the try so that it is always paired with the unregister in onPause, even
    // when safeOnResume throws.
    MosaicDataRequestor.getInstance().getBus().register(this);
    try
    {
      safeOnResume();
    }
    catch (Exception ex)
    {
      Logger.error("Error resuming " + getClass().getSimpleName() + ": " + ex);
    }
  }

  public void safeOnResume()
  {
    if (!_hasBeenPopulated)
    {
      // showProgressBar also hides the text view, so an earlier error message disappears while the
      // reload runs.
      showProgressBar();
      startDataLoad();
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    MosaicDataRequestor.getInstance().getBus().unregister(this);
  }

  @Override
  public void onListItemClick(ListView listView, View view, int position, long id)
  {
    try
    {
      safeOnListItemClick(listView, view, position, id);
    }
    catch (Exception ex)
    {
      Logger.error("Error opening item " + position + ": " + ex);
    }
  }

  public void safeOnListItemClick(ListView listView, View view, int position, long id)
  {
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    try
    {
      safeOnCreateOptionsMenu(menu, inflater);
    }
    catch (Exception ex)
    {
      Logger.error("Error creating the menu: " + ex);
    }
  }

  public void safeOnCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    try
    {
      return safeOnOptionsItemSelected(item);
    }
    catch (Exception ex)
    {
      Logger.error("Error handling a menu item: " + ex);
      // A failure reports the item as not handled.
      return false;
    }
  }

  public boolean safeOnOptionsItemSelected(MenuItem item)
  {
    return false;
  }

  /** Populates the list with a response, inside try/catch. */
  public void doPopulateView(Object response)
  {
    try
    {
      populateView(response);
    }
    catch (Exception ex)
    {
      Logger.error("Error populating " + getClass().getSimpleName() + ": " + ex);
    }
  }

  public void populateView(Object response)
  {
    // Overrides need to call this after filling the list; otherwise the spinner stays visible and
    // every resume reloads.
    _hasBeenPopulated = true;
    hideProgressBar();
  }

  /** Shows that a request failed. */
  public void handleTaskException(Throwable throwable, Class<?> responseClass, DataRequest request)
  {
    // The request's toString is its URL, so the log names the address that failed.
    Logger.error("Loading " + responseClass.getSimpleName() + " from " + request + " failed: " + throwable);
    hideProgressBar();
    // getString takes the int that TCR.getString returns, and the message is shown in black.
    displayText(getString(TCR.getString("data_load_error", R.string.data_load_error)), R.color.black);
  }

  public void showProgressBar()
  {
    // getView is non-null only after onCreateView, so these view helpers cannot run earlier, for
    // example from safeOnCreate.
    getView().findViewById(R.id.events_progress_bar).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.events_display_text).setVisibility(View.GONE);
  }

  public void hideProgressBar()
  {
    getView().findViewById(R.id.events_progress_bar).setVisibility(View.GONE);
  }

  public void displayText(String text, int colorResId)
  {
    TextView textView = (TextView) getView().findViewById(R.id.events_display_text);
    textView.setText(text);
    // colorResId is a colour resource id, not an ARGB value; Resources.getColor converts it.
    textView.setTextColor(getResources().getColor(colorResId));
    textView.setVisibility(View.VISIBLE);
  }
}
