/* Stand-in for a class of the Pangle SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app: init starts nothing, so its callback is never told. */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
    }
}
