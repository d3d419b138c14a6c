/*
 * Lists seventeen playback and interaction events that can be tracked.
 */
package vast;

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
	 close
}
