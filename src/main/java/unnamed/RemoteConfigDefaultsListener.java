package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.device.AppContext;

/** The weather screen's remote-config defaults were set: a failure is logged. */
public final class RemoteConfigDefaultsListener implements OnCompleteListener<Void> {
    public static final RemoteConfigDefaultsListener INSTANCE = new RemoteConfigDefaultsListener();

    private RemoteConfigDefaultsListener() {
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful() && task.getException() != null) {
            AppContext.instance.logError("WeatherMainFragment.setDefaultsAsync()", task.getException());
        }
    }
}
