/*
 * Immutable record of one session: its id and UUID, start time, uptime and resume time in
 * wall-clock and monotonic milliseconds, and an impressions count. copy$default derives an updated
 * record in which a bitmask picks which of the five changing fields are kept from the source,
 * while the identity and start fields always carry over. equals and hashCode both cover all nine
 * fields.
 */
package com.appodeal.ads.utils.session;

import AudioPlayerHost.StringBuilderUtils;

import com.moloco.sdk.internal.publisher.k_2;

public final class SessionInfo {
    public final int sessionId;
    public final String sessionUuid;
    public final long sessionStartTimeMs;
    public final long sessionStartTimeMonoMs;
    public final long sessionUptimeMs;
    public final long sessionUptimeMonoMs;
    public final long resumeTimeMs;
    public final long resumeTimeMonoMs;
    public final long impressionsCount;

    public SessionInfo(int sessionId, String sessionUuid, long sessionStartTimeMs, long sessionStartTimeMonoMs, long sessionUptimeMs, long sessionUptimeMonoMs, long resumeTimeMs, long resumeTimeMonoMs, long impressionsCount) {
        this.sessionId = sessionId;
        this.sessionUuid = sessionUuid;
        this.sessionStartTimeMs = sessionStartTimeMs;
        this.sessionStartTimeMonoMs = sessionStartTimeMonoMs;
        this.sessionUptimeMs = sessionUptimeMs;
        this.sessionUptimeMonoMs = sessionUptimeMonoMs;
        this.resumeTimeMs = resumeTimeMs;
        this.resumeTimeMonoMs = resumeTimeMonoMs;
        this.impressionsCount = impressionsCount;
    }

    /**
     * Bits 16, 32, 64, 128 and 256 keep sessionUptimeMs, sessionUptimeMonoMs, resumeTimeMs,
     * resumeTimeMonoMs and impressionsCount from the source, and a clear bit takes the argument
     * instead. Example: mask 48, which is 16 plus 32, keeps both uptimes and takes new resume
     * times and a new impressions count.
     */
    public static SessionInfo copy$default(SessionInfo sessionInfo, long sessionUptimeMs, long sessionUptimeMonoMs, long resumeTimeMs, long resumeTimeMonoMs, long impressionsCount, int mask) {
        long uptimeMs = (mask & 16) != 0 ? sessionInfo.sessionUptimeMs : sessionUptimeMs;
        long uptimeMonoMs = (mask & 32) != 0 ? sessionInfo.sessionUptimeMonoMs : sessionUptimeMonoMs;
        long resumeMs = (mask & 64) != 0 ? sessionInfo.resumeTimeMs : resumeTimeMs;
        long resumeMonoMs = (mask & 128) != 0 ? sessionInfo.resumeTimeMonoMs : resumeTimeMonoMs;
        long impressions = (mask & 256) != 0 ? sessionInfo.impressionsCount : impressionsCount;
        // The id, UUID and both start times are never replaced, so a copy always describes the
        // same session.
        int id = sessionInfo.sessionId;
        String uuid = sessionInfo.sessionUuid;
        long startTimeMs = sessionInfo.sessionStartTimeMs;
        long startTimeMonoMs = sessionInfo.sessionStartTimeMonoMs;
        return new SessionInfo(id, uuid, startTimeMs, startTimeMonoMs, uptimeMs, uptimeMonoMs, resumeMs, resumeMonoMs, impressions);
    }

    /**
     * sessionUuid is dereferenced on the receiver, so equals needs a non-null UUID; all nine
     * fields must match for a true result.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionInfo) {
                SessionInfo sessionInfo = (SessionInfo) obj;
                if (this.sessionId == sessionInfo.sessionId && this.sessionUuid.equals(sessionInfo.sessionUuid) && this.sessionStartTimeMs == sessionInfo.sessionStartTimeMs && this.sessionStartTimeMonoMs == sessionInfo.sessionStartTimeMonoMs && this.sessionUptimeMs == sessionInfo.sessionUptimeMs && this.sessionUptimeMonoMs == sessionInfo.sessionUptimeMonoMs && this.resumeTimeMs == sessionInfo.resumeTimeMs && this.resumeTimeMonoMs == sessionInfo.resumeTimeMonoMs && this.impressionsCount == sessionInfo.impressionsCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes the same nine fields that equals compares, starting from sessionId times 31 and the
     * UUID, and adds impressionsCount last as its two 32-bit halves XORed.
     */
    @Override
    public final int hashCode() {
        int hash = k_2.throws_(k_2.throws_(k_2.throws_(k_2.throws_(k_2.throws_(k_2.throws_(android.support.v4.media.Com1_2.extends_(this.sessionId * 31, 31, this.sessionUuid), this.sessionStartTimeMs), this.sessionStartTimeMonoMs), this.sessionUptimeMs), this.sessionUptimeMonoMs), this.resumeTimeMs), this.resumeTimeMonoMs);
        long impressions = this.impressionsCount;
        return ((int) (impressions ^ (impressions >>> 32))) + hash;
    }

    /**
     * The text is labelled Session rather than with the class name.
     */
    @Override
    public final String toString() {
        int sessionId = this.sessionId;
        String sessionUuid = this.sessionUuid;
        long sessionStartTimeMs = this.sessionStartTimeMs;
        long sessionStartTimeMonoMs = this.sessionStartTimeMonoMs;
        long sessionUptimeMs = this.sessionUptimeMs;
        long sessionUptimeMonoMs = this.sessionUptimeMonoMs;
        StringBuilder builder = androidx.media3.exoplayer.hls.con_2.transient_(sessionId, "Session(sessionId=", ", sessionUuid=", sessionUuid, ", sessionStartTimeMs=");
        builder.append(sessionStartTimeMs);
        StringBuilderUtils.appendLong(builder, ", sessionStartTimeMonoMs=", sessionStartTimeMonoMs, ", sessionUptimeMs=");
        builder.append(sessionUptimeMs);
        StringBuilderUtils.appendLong(builder, ", sessionUptimeMonoMs=", sessionUptimeMonoMs, ", resumeTimeMs=");
        builder.append(this.resumeTimeMs);
        StringBuilderUtils.appendLong(builder, ", resumeTimeMonoMs=", this.resumeTimeMonoMs, ", impressionsCount=");
        return builder.append(this.impressionsCount).append(")").toString();
    }
}
