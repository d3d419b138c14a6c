/* Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only. */
package org.bidon.sdk.adapter;

import org.bidon.sdk.config.BidonError;

/** The events an adapter reports about its ad. */
public abstract class AdEvent {
    public static final class Fill extends AdEvent {
        public final Object ad;

        public Fill(Object ad) {
            this.ad = ad;
        }
    }

    public static final class LoadFailed extends AdEvent {
        public final BidonError cause;

        public LoadFailed(BidonError cause) {
            this.cause = cause;
        }
    }

    public static final class OnReward extends AdEvent {
        public final Object ad;
        public final Object reward;

        public OnReward(Object ad, Object reward) {
            this.ad = ad;
            this.reward = reward;
        }
    }
}
