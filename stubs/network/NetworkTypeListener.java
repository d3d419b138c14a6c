/* Stand-in for a bundled media library internal; called members only. */
package network;

/** Hears the device's network type change (the observer's type codes). */
public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
