package app.device;

/**
 * A paired watch as the device service holds it: its model, and the link the fetch's replies are
 * written on. Like the models behind DeviceCapabilities, no implementation stands in the tree.
 */
public abstract class WatchModel {
    /** Its model (the name its log lines carry). */
    public DeviceCapabilities throws_;

    public abstract Link connection();

    /** The watch's link for the fetch's replies. */
    public interface Link {
        /** Writes the fetch's reply through the support (extra: none). */
        void p0(MiBandSupport support, Object extra);
    }
}
