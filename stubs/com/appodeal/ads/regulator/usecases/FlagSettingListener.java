/* Stand-in for the Appodeal SDK core (not in the tree; the machine-made name is the tree's): the consent update use
 * case that its resume frame re-enters; called members only. No consent service is linked, so nothing is updated:
 * it answers none (null). */
package com.appodeal.ads.regulator.usecases;

import kotlin.coroutines.Continuation;

public final class FlagSettingListener {
    public Object update(Object consent, boolean force, Object context, Object params, Continuation continuation) {
        return null;
    }
}
