/* Stand-in for Firebase App Check's debug provider (the SDK is not in the app); called members only.
 * It would trade a debug secret for a token with Firebase's server; no server is reached here, and no member
 * other than the constructor is called. */
package com.google.firebase.appcheck.debug.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.debug.InternalDebugSecretProvider;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Executor;

/** The debug provider of one Firebase app, with the secret's source and the executors it would work on. */
public final class DebugAppCheckProvider {
    public final FirebaseApp firebaseApp;
    public final Provider<InternalDebugSecretProvider> debugSecretProvider;
    public final Executor blockingExecutor;
    public final Executor backgroundExecutor;
    public final Executor lightweightExecutor;

    public DebugAppCheckProvider(FirebaseApp firebaseApp, Provider<InternalDebugSecretProvider> debugSecretProvider,
            Executor blockingExecutor, Executor backgroundExecutor, Executor lightweightExecutor) {
        this.firebaseApp = firebaseApp;
        this.debugSecretProvider = debugSecretProvider;
        this.blockingExecutor = blockingExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.lightweightExecutor = lightweightExecutor;
    }
}
