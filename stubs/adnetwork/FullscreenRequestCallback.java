package adnetwork;

/**
 * Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only.
 * The load callback of a full-screen request; its callers only cast it.
 */
public interface FullscreenRequestCallback extends AdLoadCallback {
}
