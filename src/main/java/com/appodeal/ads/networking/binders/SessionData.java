/*
 * Immutable value object carrying one session's identity and timing figures. Each figure appears
 * twice: once in seconds and once as a monotonic millisecond reading. equals compares all ten
 * fields, hashCode folds them in declaration order, and toString prints them inside Session(...).
 * The three methods must therefore be updated together whenever a field is added or removed.
 */
package com.appodeal.ads.networking.binders;

import com.moloco.sdk.internal.publisher.k_2;

import AudioPlayerHost.StringBuilderUtils;

/**
 * Session information.
 */
public final class SessionData implements Binder {
    public final long sessionId;
    public final String sessionUuid;
    public final long sessionUptimeSec;
    public final long sessionUptimeMonotonicMs;
    public final long sessionStartSec;
    public final long sessionStartMonotonicMs;
    public final long appUptimeSec;
    public final long appUptimeMonotonicMs;
    public final long appSessionAverageLengthSec;
    public final long appSessionAverageLengthMonotonicMs;

    public SessionData(long sessionId, String sessionUuid, long sessionUptimeSec, long sessionUptimeMonotonicMs, long sessionStartSec, long sessionStartMonotonicMs, long appUptimeSec, long appUptimeMonotonicMs, long appSessionAverageLengthSec, long appSessionAverageLengthMonotonicMs) {
        this.sessionId = sessionId;
        this.sessionUuid = sessionUuid;
        this.sessionUptimeSec = sessionUptimeSec;
        this.sessionUptimeMonotonicMs = sessionUptimeMonotonicMs;
        this.sessionStartSec = sessionStartSec;
        this.sessionStartMonotonicMs = sessionStartMonotonicMs;
        this.appUptimeSec = appUptimeSec;
        this.appUptimeMonotonicMs = appUptimeMonotonicMs;
        this.appSessionAverageLengthSec = appSessionAverageLengthSec;
        this.appSessionAverageLengthMonotonicMs = appSessionAverageLengthMonotonicMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionData)) return false;
        SessionData other = (SessionData) o;
        // Long fields are compared with ==, while sessionUuid uses equals. sessionUuid is
        // dereferenced on this side, so it must be non-null on the receiver.
        return sessionId == other.sessionId && sessionUuid.equals(other.sessionUuid)
                && sessionUptimeSec == other.sessionUptimeSec
                && sessionUptimeMonotonicMs == other.sessionUptimeMonotonicMs
                && sessionStartSec == other.sessionStartSec
                && sessionStartMonotonicMs == other.sessionStartMonotonicMs
                && appUptimeSec == other.appUptimeSec
                && appUptimeMonotonicMs == other.appUptimeMonotonicMs
                && appSessionAverageLengthSec == other.appSessionAverageLengthSec
                && appSessionAverageLengthMonotonicMs == other.appSessionAverageLengthMonotonicMs;
    }

    @Override
    public final int hashCode() {
        long sessionId = this.sessionId;
        // The seed is sessionId folded to an int as (id ^ id >>> 32) and multiplied by 31; for
        // sessionId 1 that gives 31. The nested calls then take sessionUuid and the following
        // fields in declaration order, leaving out only the last field.
        int result = k_2.throws_(k_2.throws_(k_2.throws_(k_2.throws_(k_2.throws_(k_2.throws_(k_2.throws_(
                android.support.v4.media.Com1_2.extends_((int) (sessionId ^ sessionId >>> 32) * 31, 31, sessionUuid),
                sessionUptimeSec), sessionUptimeMonotonicMs), sessionStartSec), sessionStartMonotonicMs),
                appUptimeSec), appUptimeMonotonicMs), appSessionAverageLengthSec);
        long appSessionAverageLengthMonotonicMs = this.appSessionAverageLengthMonotonicMs;
        // The last field is folded the same way and added without a further multiply. With a
        // running result of 100 and a value of 5, (5 ^ 0) + 100 gives 105.
        return (int) (appSessionAverageLengthMonotonicMs >>> 32 ^ appSessionAverageLengthMonotonicMs) + result;
    }

    @Override
    public final String toString() {
        // The label is Session, not the class name, so log output reads Session(sessionId=...,
        // sessionUuid=...).
        StringBuilder builder = new StringBuilder("Session(sessionId=");
        builder.append(sessionId);
        builder.append(", sessionUuid=");
        builder.append(sessionUuid);
        StringBuilderUtils.appendLong(builder, ", sessionUptimeSec=", sessionUptimeSec, ", sessionUptimeMonotonicMs=");
        builder.append(sessionUptimeMonotonicMs);
        StringBuilderUtils.appendLong(builder, ", sessionStartSec=", sessionStartSec, ", sessionStartMonotonicMs=");
        builder.append(sessionStartMonotonicMs);
        StringBuilderUtils.appendLong(builder, ", appUptimeSec=", appUptimeSec, ", appUptimeMonotonicMs=");
        builder.append(appUptimeMonotonicMs);
        StringBuilderUtils.appendLong(builder, ", appSessionAverageLengthSec=", appSessionAverageLengthSec, ", appSessionAverageLengthMonotonicMs=");
        // The closing parenthesis is appended only here, after the final field.
        return builder.append(appSessionAverageLengthMonotonicMs).append(")").toString();
    }
}
