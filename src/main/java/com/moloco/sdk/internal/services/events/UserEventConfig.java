/*
 * Immutable value object with two reporting flags and two URLs; equality, hashing and the string
 * form all cover exactly these four fields, so two configs built from the same arguments compare
 * equal and hash alike.
 */
package com.moloco.sdk.internal.services.events;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserEventConfig {
    public final boolean eventReportingEnabled;
    public final boolean userTrackingEnabled;

    public final String appForegroundUrl;
    public final String appBackgroundUrl;

    public UserEventConfig(
            @NotNull String appForegroundUrl,
            @NotNull String appBackgroundUrl,
            boolean eventReportingEnabled,
            boolean userTrackingEnabled
    ) {
        this.eventReportingEnabled = eventReportingEnabled;
        this.userTrackingEnabled = userTrackingEnabled;
        this.appForegroundUrl = appForegroundUrl;
        this.appBackgroundUrl = appBackgroundUrl;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof UserEventConfig)) return false;
        UserEventConfig that = (UserEventConfig) other;
        // Booleans compare by value and URLs by String.equals; a null URL on this side throws
        // NullPointerException despite the annotation.
        return this.eventReportingEnabled == that.eventReportingEnabled &&
                this.userTrackingEnabled == that.userTrackingEnabled &&
                this.appForegroundUrl.equals(that.appForegroundUrl) &&
                this.appBackgroundUrl.equals(that.appBackgroundUrl);
    }

    @Override
    public final int hashCode() {
        // The four fields are folded with multiplier 31: Boolean.hashCode gives 1231 for true and
        // 1237 for false, so with both flags false the first two steps yield 1237 * 31 + 1237 =
        // 39584.
        int result = Boolean.hashCode(eventReportingEnabled);
        result = 31 * result + Boolean.hashCode(userTrackingEnabled);
        result = 31 * result + appForegroundUrl.hashCode();
        result = 31 * result + appBackgroundUrl.hashCode();
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        // Produces text of the form UserEventConfig(eventReportingEnabled=true,
        // userTrackingEnabled=false, appForegroundUrl=..., appBackgroundUrl=...).
        String s = "UserEventConfig(";
        s += "eventReportingEnabled=" + eventReportingEnabled + ", ";
        s += "userTrackingEnabled=" + userTrackingEnabled + ", ";
        s += "appForegroundUrl=" + appForegroundUrl + ", ";
        s += "appBackgroundUrl=" + appBackgroundUrl;
        return s + ")";
    }
}
