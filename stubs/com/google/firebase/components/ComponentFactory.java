/* Stand-in for Firebase's component runtime (the SDK is not in the app): how a registrar's component is built. */
package com.google.firebase.components;

/** Builds one component from the container's dependencies. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
