package app.device;

/** A watch feature's command handler that DispatchRunnable runs against the connected watch. */
public abstract class FeatureSupport {
    /** The feature, named in the logs of a failed command. */
    public Enum<?> featureType;

    public abstract void handleCommand(MiBandSupport gattServer, Object extra) throws Exception;
}
