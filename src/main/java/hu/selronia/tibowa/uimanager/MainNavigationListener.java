/*
 * Puts three MainActivity callbacks in one object. It records a timestamp when a Task completes
 * while the activity is alive, passes Up navigation to the activity, and returns to the city
 * destination when that bottom-bar item is reselected from elsewhere.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;

import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import navigationui.NavigationUtils;
import navigation.UpNavigationListener;

public final class MainNavigationListener implements
        OnCompleteListener,
        NavigationBarView.OnItemReselectedListener,
        UpNavigationListener {
    public final MainActivity activity;
    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(@NonNull Task task) {
        // The timestamp is written only while the activity is neither finishing nor destroyed and
        // has preferences; otherwise the completion leaves no record.
        final MainActivity activity = this.activity;
        // The flow has finished.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Remember when the review flow last completed
            if(activity.preferences != null) activity.preferences.edit()
                    .putLong("pref_review_manager_last_time",
                            System.currentTimeMillis()).apply();
        }
    }

    @Override
    public boolean onNavigateUp() {
        // Returns the activity's own result, so the activity decides whether Up was handled.
        return this.activity.onSupportNavigateUp();
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        final MainActivity activity = this.activity;
        // Reselecting city while another destination is shown navigates back to city. Reselecting
        // any other item, or reselecting city while already on city, does nothing.
        if (item.getItemId() == R.id.city && activity.navController.getCurrentDestination().getId() != R.id.city)
            try {
                NavigationUtils.onItemSelected(item, activity.navController);
            } catch (Exception e) {
                AppContext.instance.logError("MainActivity.setOnItemReselectedListener", e);
            }
    }
}
