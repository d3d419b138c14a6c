/*
 * Immutable record of a timeout, retry count, priority, creation time and a start and end time,
 * plus a required primary ConfigValue with optional ParamsHolder and an optional fallback
 * ConfigValue with its own optional params. All fields are final and set once in the constructor.
 * equals and hashCode cover the same ten fields, so instances with equal contents compare equal
 * and hash alike and can serve as map or set keys.
 */
package app.config.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j$.util.Objects;

import media.source2.ParamsHolder;

import player.ConfigValue;

public final class AuctionConfig {

    public final long timeoutMs;
    public final ConfigValue primaryConfig;
    public final int retryCount;
    public final ParamsHolder primaryParams;

    public final long createdAt;
    public final ConfigValue fallbackConfig;
    public final int priority;

    public final ParamsHolder fallbackParams;

    public final long startTime;
    public final long endTime;

    public AuctionConfig(

            long timeoutMs,
            @NonNull ConfigValue primaryConfig,
            int retryCount,
            @Nullable ParamsHolder primaryParams,

            long createdAt,
            @Nullable ConfigValue fallbackConfig,
            int priority,
            @Nullable ParamsHolder fallbackParams,

            long startTime,
            long endTime
    ) {
        this.timeoutMs = timeoutMs;
        this.primaryConfig = primaryConfig;
        this.retryCount = retryCount;
        this.primaryParams = primaryParams;

        this.createdAt = createdAt;
        this.fallbackConfig = fallbackConfig;
        this.priority = priority;
        this.fallbackParams = fallbackParams;

        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // An exact class match is required; the class is final, so this acts like an instanceof
        // test.
        if (o == null || getClass() != o.getClass()) return false;

        final AuctionConfig auctionConfig = (AuctionConfig) o;
        return Objects.equals(timeoutMs, auctionConfig.timeoutMs) &&
                Objects.equals(retryCount, auctionConfig.retryCount) &&
                Objects.equals(createdAt, auctionConfig.createdAt) &&
                Objects.equals(priority, auctionConfig.priority) &&
                Objects.equals(startTime, auctionConfig.startTime) &&
                Objects.equals(endTime, auctionConfig.endTime) &&
                primaryConfig.equals(auctionConfig.primaryConfig) &&
                Objects.equals(primaryParams, auctionConfig.primaryParams) &&
                Objects.equals(fallbackConfig, auctionConfig.fallbackConfig) &&
                Objects.equals(fallbackParams, auctionConfig.fallbackParams);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, keeping the hashes of equal objects equal.
        return Objects.hash(
                timeoutMs,
                primaryConfig,
                retryCount,
                primaryParams,

                createdAt,
                fallbackConfig,
                priority,
                fallbackParams,

                startTime,
                endTime);
    }
}
