/* Stand-in for a bundled ExoPlayer internal (the ad SDK's copy of a load's info, machine-made name); called members
   only. */
package events;

/** The info of one media load as its events carry it (no member of it is read here). */
public final class Analytics {
}
