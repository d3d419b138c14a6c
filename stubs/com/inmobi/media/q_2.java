// Stand-in for an InMobi SDK internal (the SDK is not in the tree): the lambda body that the minifier
// merged into the app's DB query dispatcher androidx.work.impl.model.com8_2. The program never
// selects it, so it refuses.
package com.inmobi.media;

public final class q_2 {
    private q_2() {
    }

    public static Object a(long key, I2 receiver) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object a(o9_2 owner, android.content.Context context, long timestamp) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
