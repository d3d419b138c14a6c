/*
 * Events a controller reports to its host: close, show, rendering with extras, errors carrying
 * PrivacySheetParams, and the playback events mute, unmute, pause, replay and play started.
 */
package io.bidmachine.rendering.internal.controller;

import ads.model.AdExtras;
import ads.model.PrivacySheetParams;

public interface ControllerCallbacks {

    void onClose();

    void onError(PrivacySheetParams error);

    void onShow();

    void onUnmuteRequested();

    void onMuteRequested();

    void onPause();

    void onReplay();

    void onPlayStarted();

    void onAdRendered(AdExtras adExtras);

}
