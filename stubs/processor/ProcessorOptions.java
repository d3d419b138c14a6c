/* Stand-in for the bundled VAST library's processing options (machine-made name); called members only. */
package processor;

/** Which parts of a VAST document the processor takes: wrappers, companions, verifications. */
public final class ProcessorOptions {
    public final boolean followWrappers;
    public final boolean companions;
    public final boolean verifications;

    public ProcessorOptions(boolean followWrappers, boolean companions, boolean verifications) {
        this.followWrappers = followWrappers;
        this.companions = companions;
        this.verifications = verifications;
    }
}
