/*
 * Names the playback and interaction events that can be reported, from creativeView through close.
 */
package app.vast;

public enum TrackingEvent {

    creativeView,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    mute,
    unmute,
    skip,
    pause,
    rewind,
    resume,
    fullscreen,
    expand,
    collapse,
    acceptInvitation,
    close;

}
