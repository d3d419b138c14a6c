/* Stand-in for Firebase's component runtime (the SDK is not in the app): the container a component factory reads
 * its dependencies from; called members only. */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** The dependencies a factory asks for: one by its class, one by its qualified type, or a provider of one. */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> T get(Qualified<T> type);

    <T> Provider<T> getProvider(Class<T> type);
}
