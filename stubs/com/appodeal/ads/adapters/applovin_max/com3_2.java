/* Stand-in for a bundled internal (machine-made name) that serves several callbacks; called members only.
 * Kind 10 schedules the stored transports' uploads (WorkInitializer), 18 keeps a fetched App Check
 * token (DefaultFirebaseAppCheck), 19 counts a failed token refresh (DefaultTokenRefresher). */
package com.appodeal.ads.adapters.applovin_max;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.internal.DefaultAppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;

public final class com3_2 implements SynchronizationGuard.CriticalSection<Object>, SuccessContinuation<DefaultAppCheckToken, Void>, OnFailureListener {
    private final Object target;
    private final int kind;

    public com3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) target;
        for (TransportContext context : initializer.activeContexts) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public Task<Void> then(DefaultAppCheckToken token) {
        ((DefaultFirebaseAppCheck) target).cachedToken = token;
        return Tasks.forResult(null);
    }

    @Override
    public void onFailure(Exception e) {
        ((DefaultTokenRefresher) target).failedAttempts++;
    }
}
