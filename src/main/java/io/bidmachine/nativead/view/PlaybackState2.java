/*
 * States of a media view. Image is set when a video fails to load or playback is aborted.
 */
package io.bidmachine.nativead.view;

public enum PlaybackState2 {
    Image,
    Playing,
    Loading,
    Paused
}
