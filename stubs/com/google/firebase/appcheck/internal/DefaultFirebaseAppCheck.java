/* Stand-in for Firebase App Check (Firebase is not in the app); called members only. */
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase App Check (Firebase is not in the app); called members only. Its provider
 * (strictfp_) has no token to give: every request fails. while_ runs the work that follows a token.
 */
public class DefaultFirebaseAppCheck {
    public final Provider strictfp_ = () -> Tasks.forException(new IllegalStateException("Firebase App Check is not in the app"));
    public final Executor while_;
    public DefaultAppCheckToken cachedToken;

    public DefaultFirebaseAppCheck(Executor backgroundExecutor) {
        this.while_ = backgroundExecutor;
    }

    /** Where App Check tokens are asked for. */
    public interface Provider {
        Task<DefaultAppCheckToken> getToken();
    }
}
