/* Stand-in for Firebase Remote Config's rollouts interop subscriber (not served); called members only. */
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(RolloutsState state);
}
