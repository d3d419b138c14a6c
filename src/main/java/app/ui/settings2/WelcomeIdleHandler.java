/*
 * Runs deferred work once the main looper goes idle, in one of two modes. Mode 0 navigates from
 * the main destination to the welcome screen and logs any exception instead of letting it escape.
 * Other modes start a background ActivityTask once per MainActivity, or show a snackbar built from
 * the sync_required and syncing strings if one was already started. Returning false removes the
 * handler after a single run.
 */
package app.ui.settings2;

import android.os.MessageQueue;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;

import app.device.AppContext;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;

public final class WelcomeIdleHandler implements MessageQueue.IdleHandler {
    public final MainFragment fragment; public final int mode;

    public WelcomeIdleHandler(MainFragment fragment, int mode) {
        this.fragment = fragment; this.mode = mode;
    }

    @Override
    public final boolean queueIdle() {
        switch (mode) {
            case 0:
                try {
                    // Idle work can run after the view is gone, so the binding and isViewActive
                    // are both checked before navigation is used.
                    if (fragment.binding != null && fragment.isViewActive()) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        // Navigation happens only while the current destination is
                        // navigation_main; anywhere else nothing is done.
                        if (navController != null && navController.getCurrentDestination().getId() == R.id.navigation_main) {
                            navController.navigate(R.id.navigation_welcome,
                                    BundleFactory.createBundle(Arrays.copyOf(new Pair[0], 0)), null, null);
                        }
                    }
                } catch (Exception e) {
                    AppContext.INSTANCE.logError("showWelcomeDialog", e);
                }
                break;
            default:
                if (fragment.binding != null && fragment.isViewActive()) {
                    MainActivity context = (MainActivity) fragment.requireActivity();
                    // taskStarted lives on the activity and is set before the task is queued, so
                    // later idle passes from any fragment of that activity fall into the snackbar
                    // branch.
                    if (!context.taskStarted) {
                        context.taskStarted = true;
                        MainActivity activity = (MainActivity) fragment.requireActivity();
                        AppContext.INSTANCE.getDatabase().getClass();
                        AppDatabase.dbHolder.secondary.execute(new ActivityTask(fragment, activity, 0));
                    } else {
                        Snackbar.make(((MainActivity) fragment.requireActivity()).getCoordinatorLayout(),
                                fragment.getString(R.string.sync_required, fragment.getString(R.string.syncing)), Snackbar.LENGTH_LONG).show();
                    }
                }
        }
        return false;
    }
}
