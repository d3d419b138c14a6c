/* Stand-in for Firebase App Check (Firebase is not in the app); called members only. */
package com.google.firebase.appcheck.internal;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase App Check's token refresher (Firebase is not in the app); called members
 * only. Refreshes the token of its App Check (throws_); failures are heard on default_ and counted.
 */
public class DefaultTokenRefresher {
    public final DefaultFirebaseAppCheck throws_;
    public final Executor default_;
    public int failedAttempts;

    public DefaultTokenRefresher(DefaultFirebaseAppCheck appCheck, Executor executor) {
        this.throws_ = appCheck;
        this.default_ = executor;
    }
}
