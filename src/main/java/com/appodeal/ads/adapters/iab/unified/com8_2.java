/* The bundled ad code's shared holder (machine-made name); called members only. */
package com.appodeal.ads.adapters.iab.unified;

import app.ads2.VideoAdListener;
import media.loader.KeyPool;

/**
 * One holder with several roles, picked by kind: 21 holds the routed audio device, 25 the URL key
 * cache of the timeout model loader, 27 the ad listener of a banner or impression tracker, 29 the
 * consent key whitelist (b stays null: no whitelist set).
 */
public class com8_2 implements VideoAdListener {

    public final int a;
    public Object b;
    public final boolean c;

    public com8_2(int kind) {
        this.a = kind;
        this.c = false;
        // The URL key cache holds at most 500 entries.
        this.b = kind == 25 ? new KeyPool(500) : null;
    }

    public com8_2(int kind, boolean flag) {
        this.a = kind;
        this.c = flag;
    }

    public com8_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = false;
    }

    /** The impression was tracked. */
    public void b() {
    }

    /** The ad finished. */
    public void d() {
    }

    /** The impression could not be tracked. */
    public void e() {
    }

    /** Hands the held value back; the dispatcher is told nothing. */
    public void native__2(Object dispatcher) {
        this.b = null;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        d();
    }

    @Override
    public void onAdError(String message) {
        e();
    }

    @Override
    public void onAdExpired() {
    }

    @Override
    public void onAdImpression() {
        b();
    }

    @Override
    public void onAdLoaded() {
    }
}
