/*
 * Builds the protobuf App.Release record for the running app from BuildInfo: "debug" or "release"
 * by debuggability, plus the SHA-1 and SHA-256 signing signatures when present.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.ralrero.protobuf.adcom.Context;

public final class AppReleaseFactory {

    public static Context.App.Release createRelease(android.content.Context context) {
        BuildInfo buildInfo = BuildInfo.obtain(context);

        Context.App.Release.Builder b = Context.App.Release.newBuilder();

        b.setType(buildInfo.isDebuggable() ? "debug" : "release");

        String sign = buildInfo.getSha1Signature(context);
        // A null or empty signature leaves the field unset instead of writing an empty string.
        if (!TextUtils.isEmpty(sign)) {
            b.setSignatureSHA1(sign);
        }

        sign = buildInfo.getSha256Signature(context);
        if (!TextUtils.isEmpty(sign)) {
            b.setSignatureSHA256(sign);
        }
        return b.build();
    }
}
