/* Stand-in for a bundled ExoPlayer internal (the ad SDK's copy, machine-made name): a media source event as its
   listeners accept it; called members only. */
package mediautil;

/** An event one listener at a time accepts: the same as the dispatcher's MediaEvent. */
public interface Acceptor extends MediaEvent {
}
