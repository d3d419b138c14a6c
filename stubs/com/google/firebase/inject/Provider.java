/* Stand-in for Firebase's component runtime (the SDK is not in the app): a dependency handed over lazily. */
package com.google.firebase.inject;

/** The dependency, made or found when asked for (null when it is absent). */
public interface Provider<T> {
    T get();
}
