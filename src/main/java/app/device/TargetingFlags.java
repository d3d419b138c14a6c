package app.device;

import android.os.IBinder;
import android.util.Log;

/** Hears that the watch service's process died: the client lets the binder go and binds again. */
public final class TargetingFlags implements IBinder.DeathRecipient {
    public final AidlServiceConnection connection;

    public TargetingFlags(AidlServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        Log.e("", "UIAidlClient.binderDied() ");
        WatchFaceViewModel client = connection.connection;
        WatchFaceViewModel.unlinkBinder(client);
        client.uiService = null;
        client.binding.set(false);
        client.rebind();
    }
}
