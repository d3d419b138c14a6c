/* Stand-in for a bundled Pangle SDK internal (its settings, machine-made member names; the SDK is not in the app);
   called members only. With no SDK settings the cache source choice (rhi) is 0: the configured source type decides. */
package com.bykv.vk.openvk.kq.kq.kq;

public class CacheSdkInfo {
    public static int rhi() {
        return 0;
    }
}
