package app.ui.settings2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.dispatch.Listener;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import cylalix.SessionTask;

import java.util.regex.Pattern;

/**
 * One observer for two hosts. caseId is fixed by the constructor used: 0 for the discover sheet
 * with a Listener as source, 1 for MainFragment with a COm7.q_2 as source.
 */
public final class ResultObserver implements Observer
{
    public final int caseId;
    public final Object source;
    public final Fragment owner;
    public final androidx.lifecycle.m0_2 liveData;

    public ResultObserver(MainDiscoverBottomSheetFragment fragment, androidx.lifecycle.m0_2 liveData, Listener listener)
    {
        caseId = 0;
        owner = fragment;
        this.liveData = liveData;
        source = listener;
    }

    public ResultObserver(MainFragment mainFragment, COm7.q_2 navController, androidx.lifecycle.m0_2 liveData)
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
            // Case 0 acts only on a true value. A false value falls through to the break.
            if (((Boolean) obj).booleanValue()) {
                liveData.strictfp_(Boolean.FALSE);
                Listener listener = (Listener)source;
                String address = (String) listener.getStateHandle().throws_("com.example.watchapp.extra.RESULT_MAC_ADDRESS");
                MainDiscoverBottomSheetFragment fragment = (MainDiscoverBottomSheetFragment)owner;
                // The delayed task is posted only while the sheet's recycler view exists. Without
                // it the result is dropped.
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.postDelayed(new SessionTask(2, this, address), fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    break;
                }
            }
            break;
        default:
            Boolean ok = (Boolean)obj;
            MainFragment mainFragment = (MainFragment)owner;
            // Any non-null value, true or false, reports to MainFragment. If the value is false or
            // no device string was stored, it reports null address and null name.
            if (ok != null) {
                COm7.q_2 nav = (COm7.q_2)source;
                androidx.lifecycle.n0_2 state = nav.default_.super_(R.id.dialogDiscover).throws_();
                state.extends_("com.example.watchapp.extra.RESULT");
                String deviceNames = (String)state.extends_("com.example.watchapp.extra.RESULT_MAC_ADDRESS_DEVICE_NAME");
                androidx.lifecycle.m0_2 local = liveData;
                local.abstract_(this);
                local.strictfp_(null);
                if (ok.booleanValue() && deviceNames != null) {
                    // The result holds "address|name"; the name part may be missing.
                    String[] parts = deviceNames.split(Pattern.quote("|"));
                    // split takes a regex, so "|" must be quoted; a bare "|" would split between
                    // every character. "A1|Band" gives two parts; "A1" gives one part and a null
                    // name.
                    if (parts.length > 1) {
                        MainFragment.startDeviceSetup(mainFragment, parts[0], parts[1]);
                    } else {
                        MainFragment.startDeviceSetup(mainFragment, parts[0], null);
                    }
                } else {
                    MainFragment.startDeviceSetup(mainFragment, null, null);
                }
            }
            break;
        }
    }
}
