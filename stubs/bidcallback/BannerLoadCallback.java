/* Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only. */
package bidcallback;

/** The banner form of the load callback. */
public interface BannerLoadCallback extends AdLoadCallback {
}
