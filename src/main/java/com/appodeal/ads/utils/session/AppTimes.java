/*
 * Holds an immutable snapshot of app-level timing: the session count, wall-clock and monotonic
 * uptime, and the first launch time, with value-based equality, hashing and text. copy$default
 * builds a changed copy in which a bitmask chooses which fields come from the source.
 */
package com.appodeal.ads.utils.session;

import AudioPlayerHost.StringBuilderUtils;

import com.moloco.sdk.internal.publisher.k_2;

public final class AppTimes {
    public final int sessionsAmount;

    public final long appUptimeMs;

    public final long appUptimeMonoMs;

    public final long firstLaunchTime;

    /**
     * The argument order differs from the field order: the uptimes and first launch time come
     * first and the session count last.
     */
    public AppTimes(long appUptimeMs, long appUptimeMonoMs, long firstLaunchTime, int sessionsAmount) {
        this.sessionsAmount = sessionsAmount;
        this.appUptimeMs = appUptimeMs;
        this.appUptimeMonoMs = appUptimeMonoMs;
        this.firstLaunchTime = firstLaunchTime;
    }

    /**
     * Mask bit 1 keeps sessionsAmount, bit 2 keeps appUptimeMs and bit 4 keeps appUptimeMonoMs
     * from the source; firstLaunchTime always comes from the source. Example: mask 6 with
     * arguments 5, 0, 0 yields the source's uptimes and launch time with sessionsAmount 5.
     */
    public static AppTimes copy$default(AppTimes appTimes, int sessionsAmount, long appUptimeMs, long appUptimeMonoMs, int mask) {
        if ((mask & 1) != 0) {
            sessionsAmount = appTimes.sessionsAmount;
        }
        int amount = sessionsAmount;
        if ((mask & 2) != 0) {
            appUptimeMs = appTimes.appUptimeMs;
        }
        long uptimeMs = appUptimeMs;
        if ((mask & 4) != 0) {
            appUptimeMonoMs = appTimes.appUptimeMonoMs;
        }
        return new AppTimes(uptimeMs, appUptimeMonoMs, appTimes.firstLaunchTime, amount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppTimes)) {
            return false;
        }
        AppTimes appTimes = (AppTimes) obj;
        if (this.sessionsAmount != appTimes.sessionsAmount) {
            return false;
        }
        if (this.appUptimeMs != appTimes.appUptimeMs) {
            return false;
        }
        if (this.appUptimeMonoMs != appTimes.appUptimeMonoMs) {
            return false;
        }
        return this.firstLaunchTime == appTimes.firstLaunchTime;
    }

    /**
     * Uses the same four fields as equals, so equal objects hash alike; firstLaunchTime is added
     * last as its two 32-bit halves XORed.
     */
    @Override
    public final int hashCode() {
        int hash = k_2.throws_(k_2.throws_(this.sessionsAmount * 31, this.appUptimeMs), this.appUptimeMonoMs);
        long launchTime = this.firstLaunchTime;
        return ((int) (launchTime ^ (launchTime >>> 32))) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AppTimes(sessionsAmount=");
        builder.append(this.sessionsAmount);
        builder.append(", appUptimeMs=");
        builder.append(this.appUptimeMs);
        StringBuilderUtils.appendLong(builder, ", appUptimeMonoMs=", this.appUptimeMonoMs, ", firstLaunchTime=");
        return builder.append(this.firstLaunchTime).append(")").toString();
    }
}
