package io.bidmachine.ads.networks.adaptiverendering;

import ads.model.AdExtras;
import ads.model.PrivacySheetParams;
import ads.model.StringValue2;

import app.ads.fullscreen.FullScreenAdController;

/**
 * Listener of a full-screen ad, told about each step with the controller that made it.
 */
public interface com6_2 {
    void onAdLoaded(FullScreenAdController controller);

    void implements_(FullScreenAdController controller, StringValue2 error);

    void strictfp_(FullScreenAdController controller, StringValue2 error);

    /** Shown. */
    void super_(FullScreenAdController controller);

    void interface_(FullScreenAdController controller, AdExtras extras);

    void volatile_(FullScreenAdController controller, PrivacySheetParams params);

    /** Clicked. */
    void instanceof_(FullScreenAdController controller);

    /** Expired. */
    void while_(FullScreenAdController controller);

    /** Finished (closed). */
    void synchronized_(FullScreenAdController controller);
}
