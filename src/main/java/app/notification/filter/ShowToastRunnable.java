/*
 * Decides, when run, between two outcomes. When showError is set and sdkVersion is at least 4, it
 * looks up a string resource by a name decoded at runtime and shows it in a snackbar formatted
 * with the number 4. Otherwise it navigates to the app chooser for the adapter's selected group.
 * Both paths reach the fragment through the adapter's fragmentRef.
 */
package app.notification.filter;

import com.google.android.material.snackbar.Snackbar;
import unnamed.AppChooserDirections;
import app.device.StringDecoder;
import androidx.navigation.NavController;

import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

public final class ShowToastRunnable implements Runnable {
    public final NavController callback;
    public final NotificationViewHolder holder;
    public final String[] ids;
    public final boolean showError;
    public final int sdkVersion;

    public ShowToastRunnable(NotificationViewHolder notificationViewHolder, boolean showError, int sdkVersion, String[] ids, NavController callback) {
        this.holder = notificationViewHolder;
        this.showError = showError;
        this.sdkVersion = sdkVersion;
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int lastWatchedCount;
        String id;
        NotificationAdapter adapter;

        adapter = this.holder.adapter;
        if (showError && this.sdkVersion >= 4) {
            try {
                // getIdentifier returns 0 when no resource has that name, and getString(0) then
                // throws; that and any other failure here end the method without a snackbar.
                lastWatchedCount = ((NotificationFragment) adapter.fragmentRef.get()).getResources().getIdentifier(StringDecoder.decode(2, new byte[]{111, 103, 117, 117, 99, 105, 103, 97, 112, 113, 118, 107, 104, 107, 101, 99, 118, 107, 113, 112, 97, 104, 116, 103, 103, 97, 99, 114, 114, 117}), "string", ((NotificationFragment) adapter.fragmentRef.get()).getContext().getPackageName());
                Snackbar.make(((NotificationFragment) adapter.fragmentRef.get()).getView(), ((NotificationFragment) adapter.fragmentRef.get()).getString(lastWatchedCount, Integer.valueOf(4)), 0).show();
            } catch (Exception e) {
            }
            // This return keeps the error case from also navigating.
            return;
        }
        // The app chooser opens for the group at adapter.selectedPosition (its answer keyed by the
        // group id) with the packages in ids, launchable or not.
        id = String.valueOf(((NotificationGroupEntity) adapter.getCurrentList().get(adapter.selectedPosition)).getId());
        AppChooserDirections cacheLoader = new AppChooserDirections(id, this.ids, false, null);
        ((NotificationFragment) adapter.fragmentRef.get()).prepareNavigation();
        this.callback.navigate(cacheLoader);
    }
}
