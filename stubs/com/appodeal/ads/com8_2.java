/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * A load task: the ad unit in b, the network in d; the SDK is not in the app, so a reported load error goes nowhere.
 * Kinds 3 and 4 (an MRAID banner's and full-screen ad's setup, posted to the main thread): the renderer is not in
 * the app, so running them fails the load through the ad's callback. */
package com.appodeal.ads;

import ads4.AdError2;

import callbacks.AdCallback;

import com.appodeal.ads.networking.LoadingError;

public class com8_2 implements Runnable {
    public Object b;
    public Object d;
    /** An image task's loaded drawable (d then holds its target view weakly). */
    public Object f;
    public Object[] args;
    public int kind;

    public com8_2() {
    }

    public com8_2(Object adapter, Object params, Object arg2, Object arg3, Object arg4, int kind) {
        this.args = new Object[] {adapter, params, arg2, arg3, arg4};
        this.kind = kind;
    }

    public void throws_(LoadingError error) {
    }

    @Override
    public void run() {
        // Kind 3 hands the banner's callback third, kind 4 the full-screen ad's fourth.
        AdCallback callback = (AdCallback) (kind == 3 ? args[2] : args[3]);
        callback.onAdLoadFailed(AdError2.create("MRAID renderer is not available"));
    }
}
