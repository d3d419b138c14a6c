/* Stand-in for a bundled Coil internal (machine-made name: the network observer); called members only. */
package coil.network;

/** Observes the network; shutdown stops it. */
public interface com6_2 {
    void shutdown();
}
