/* Stand-in for Firebase Remote Config's rollouts interop state (not served); called members only (none). */
package com.google.firebase.remoteconfig.interop.rollouts;

public abstract class RolloutsState {
}
