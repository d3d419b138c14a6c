package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppState;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.ui.ApplicationViewModel;

/**
 * The main screen's state: the watch's battery level (from the database), whether it is connected,
 * when its activity was last fetched, its name, and the fetch times as the screen shows them.
 */
public class MainViewModel extends ApplicationViewModel {
    public final MutableLiveData<Integer> batteryInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>();
    public final MutableLiveData<Long> activityData = new MutableLiveData<>();
    public final MutableLiveData<String> deviceInfo = new MutableLiveData<>();
    public final MutableLiveData<String> activityTimestamp = new MutableLiveData<>("");
    public final MutableLiveData<String> pulseTimestamp = new MutableLiveData<>("");
    private boolean initialized;

    public MainViewModel(Application application) {
        super(application);
    }

    public final boolean needsInit() {
        return !initialized;
    }

    public final void init() {
        initialized = true;
        refresh();
    }

    /** Reads the connection, the last activity fetch and the watch's name again (main thread; refresh). */
    @Override
    public void load(Bundle bundle) {
        SharedPreferences preferences = AppContext.instance.getPreferences(null);
        connectionState.setValue(UIBroadcastReceiver.isConnectedMostRecently(preferences));
        activityData.setValue(preferences.getLong("pref_fetch_activity_last_time", 0L));
        deviceInfo.setValue(AppState.instance.settings != null ? AppState.instance.settings.getName() : null);
    }
}
