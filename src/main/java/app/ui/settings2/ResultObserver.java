/*
 * Observes a Boolean LiveData result for one of two owners, chosen by the constructor: caseId 0
 * pairs a MainDiscoverBottomSheetFragment with a NavBackStackEntry, and caseId 1 pairs a
 * MainFragment with a NavController. In case 0 a true value is consumed and becomes a delayed
 * SessionTask on the fragment's list. In case 1 a non-null value ends observation and starts
 * MainFragment's device setup with the address and name read from the discover dialog's saved
 * state.
 */
package app.ui.settings2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import cylalix.SessionTask;

import java.util.regex.Pattern;

public final class ResultObserver implements Observer
{
    public final int caseId;
    public final Object source;
    public final Fragment owner;
    public final MutableLiveData liveData;

    public ResultObserver(MainDiscoverBottomSheetFragment fragment, MutableLiveData liveData, NavBackStackEntry listener)
    {
        caseId = 0;
        owner = fragment;
        this.liveData = liveData;
        source = listener;
    }

    public ResultObserver(MainFragment mainFragment, NavController navController, MutableLiveData liveData)
    {
        caseId = 1;
        owner = mainFragment;
        source = navController;
        this.liveData = liveData;
    }

    @Override
   public final void onChanged(Object obj) {
        switch (caseId) {
        case 0:
            // Resetting to FALSE first keeps the same true from being handled twice; the FALSE
            // this triggers does nothing here. The address read next comes from the entry's saved
            // state and may be null.
            if (((Boolean) obj).booleanValue()) {
                liveData.setValue(Boolean.FALSE);
                NavBackStackEntry listener = (NavBackStackEntry)source;
                String address = (String) listener.getSavedStateHandle().get("com.example.watchapp.extra.RESULT_MAC_ADDRESS");
                MainDiscoverBottomSheetFragment fragment = (MainDiscoverBottomSheetFragment)owner;
                if (fragment.recyclerView != null) {
                    // Waits the medium animation time; nothing is scheduled while recyclerView is
                    // null.
                    fragment.recyclerView.postDelayed(new SessionTask(2, this, address), fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    break;
                }
            }
            break;
        default:
            Boolean ok = (Boolean)obj;
            MainFragment mainFragment = (MainFragment)owner;
            // Null values are ignored, which also covers the setValue(null) below.
            if (ok != null) {
                NavController nav = (NavController)source;
                // Both result keys are removed from the dialog's saved state before the value is
                // used.
                SavedStateHandle state = nav.getBackStackEntry(R.id.dialogDiscover).getSavedStateHandle();
                state.remove("com.example.watchapp.extra.RESULT");
                String deviceNames = (String)state.remove("com.example.watchapp.extra.RESULT_MAC_ADDRESS_DEVICE_NAME");
                MutableLiveData local = liveData;
                // The observer is removed before setValue(null), so clearing the value does not
                // call back here.
                local.removeObserver(this);
                local.setValue(null);
                if (ok.booleanValue() && deviceNames != null) {
                    // The result holds "address|name"; the name part may be missing.
                    String[] parts = deviceNames.split(Pattern.quote("|"));
                    // Pattern.quote is needed because | means alternation in a regex. "abc|Band"
                    // gives abc and Band; "abc" or "abc|" gives only abc, since split drops
                    // trailing empty strings, and the name is then null.
                    if (parts.length > 1) {
                        MainFragment.startDeviceSetup(mainFragment, parts[0], parts[1]);
                    } else {
                        MainFragment.startDeviceSetup(mainFragment, parts[0], null);
                    }
                } else {
                    // A false result, or no stored value, starts setup with neither address nor
                    // name.
                    MainFragment.startDeviceSetup(mainFragment, null, null);
                }
            }
            break;
        }
    }
}
