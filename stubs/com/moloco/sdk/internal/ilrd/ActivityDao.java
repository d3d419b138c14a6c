/* Stand-in for the Moloco SDK's ILRD provider state "failed" (the name the tree's providers use);
 * called members only. */
package com.moloco.sdk.internal.ilrd;

public final class ActivityDao {
    /** Why the subscription to the mediation SDK failed. */
    public final String error;

    public ActivityDao(String error) {
        this.error = error;
    }
}
