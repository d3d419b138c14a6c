package app.device;

/** A watch feature's command handler that DispatchRunnable runs against the connected watch. */
public abstract class FeatureSupport extends DeviceHelper {
    /** The feature, named in the logs of a failed command. */
    public Enum<?> featureType;

    public abstract void handleCommand(MiBandSupport gattServer, Object extra) throws Exception;
}
