/*
 * Listens for a task's outcome on behalf of an AppContext and, on success and on failure alike,
 * starts fetchAndActivate on the shared remote config with the owner's
 * remoteConfigCompleteListener receiving completion. A failure is first logged with its exception.
 */
package app.device;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final AppContext owner;

    public RemoteConfigListener(AppContext owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        AppContext owner = this.owner;
        owner.logError("AppAbstract.getFirebaseRemoteConfig()", e);
        // The config comes from AppContext.instance while the completion listener comes from the
        // owner passed in.
        AppContext.instance.remoteConfig.fetchAndActivate().addOnCompleteListener(owner.remoteConfigCompleteListener);
    }

    @Override
    public void onSuccess(Object o) {
        AppContext owner = this.owner;
        Void result = (Void) o;
        AppContext.instance.remoteConfig.fetchAndActivate().addOnCompleteListener(owner.remoteConfigCompleteListener);
    }
}
