/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal.animation;

import java.util.EnumSet;
import java.util.Set;

import ads.model.AdEventKey;

/** The events a running animation may hold back; the stand-in holds back none. */
public final class AdAnimationEventInterceptor {
    public static final Set<AdEventKey> interceptedEvents = EnumSet.noneOf(AdEventKey.class);

    private AdAnimationEventInterceptor() {
    }
}
