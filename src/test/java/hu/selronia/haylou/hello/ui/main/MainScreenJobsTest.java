package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.snackbar.Snackbar;

import app.device.MeasurementType;
import hu.selronia.haylou.hello.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's jobs with no watch paired: its status, the action button, the menu and the refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private MainFragment launch() {
        MainActivity activity = StartedApp.launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();  // the start's own service calls
        return (MainFragment) StartedApp.shownPage(activity);
    }

    /** What the screen handed to the watch service: the service intents wrapped in the app's own broadcasts. */
    public static List<Intent> sentToService() {
        List<Intent> sent = new ArrayList<>();
        for (Intent wrapper : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("hu.selronia.tibowa.action.SEND_UI_TO_SERVICE".equals(wrapper.getAction())) {
                sent.add(wrapper.getBundleExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE")
                        .getParcelable("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE"));
            }
        }
        return sent;
    }

    @Test
    public void withNoWatchTheScreenSaysNotConnected() {
        MainFragment fragment = launch();

        assertEquals(Boolean.FALSE, fragment.viewModel.connectionState.getValue());
        assertNull(fragment.viewModel.deviceInfo.getValue());
        ViewGroup coordinator = fragment.getCoordinatorLayout();
        View bar = null;
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof Snackbar.SnackbarLayout) bar = coordinator.getChildAt(i);
        }
        assertNotNull(bar);
        assertEquals(fragment.getString(R.string.message_not_connected),
                ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void theActionButtonSetsUpTheStoredWatch() throws Exception {
        MainFragment fragment = launch();
        fragment.getSharedPrefs().edit().putString("pref_mac_address", "00:11:22:33:44:55").commit();

        fragment.binding.fab.performClick();
        assertEquals(View.VISIBLE, fragment.binding.progressBar.getVisibility());
        fragment.deviceTask.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(fragment.deviceTask);
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
        assertEquals("android.bluetooth.device.action.ACL_CONNECTED", sentToService().get(0).getAction());
    }

    @Test
    public void theDismissAndCloseButtonsAreNotShown() {
        MainFragment fragment = launch();

        // their destination is a page that no file holds
        assertEquals(View.GONE, fragment.binding.dismissButton.getVisibility());
        assertEquals(View.GONE, fragment.binding.closeButton.getVisibility());
    }

    @Test
    public void theMenuOffersTheSettings() {
        MainFragment fragment = launch();

        assertNotNull(fragment.binding.toolbar.getMenu().findItem(R.id.action_settings));
    }

    @Test
    public void theRefreshButtonSyncsTheWatchUntilTheResultComes() {
        MainFragment fragment = launch();
        fragment.getSharedPrefs().edit().putLong("pref_mi_band_state_connected_last_time", System.currentTimeMillis()).commit();

        fragment.binding.refreshButton.performClick();
        assertFalse(fragment.binding.refreshButton.isEnabled());
        List<Intent> sent = sentToService();
        assertEquals(5, sent.size());  // activity, pulse, workout and sleep fetched; the service started
        assertEquals(MeasurementType.SLEEP, sent.get(3).getSerializableExtra("com.example.tibowa.extra.FETCH_TYPE"));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("hu.selronia.haylou.hello.action.READ_BATTERY_AND_TRACKER_RESULT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.binding.refreshButton.isEnabled());
        assertEquals(Boolean.TRUE, fragment.viewModel.connectionState.getValue());
    }
}
