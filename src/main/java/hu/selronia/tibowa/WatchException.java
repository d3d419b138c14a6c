package hu.selronia.tibowa;

import hu.selronia.haylou.hello.MiBandException;

/**
 * The newer code's name for a failed watch operation (MiBandSupport throws it); it is a
 * MiBandException, so the services that catch that one catch these too. kind names the failure.
 */
public class WatchException extends MiBandException {
    public final String kind;

    public WatchException(Reason reason, String kind) {
        super(reason);
        this.kind = kind;
    }

    public static WatchException bluetoothDisabled() {
        return new WatchException(Reason.BLUETOOTH_DISABLED, "bluetoothDisabled");
    }

    public static WatchException disconnected() {
        return new WatchException(Reason.STATE_DISCONNECTED, "disconnected");
    }

    public static WatchException notConnected() {
        return new WatchException(Reason.STATE_DISCONNECTED, "notConnected");
    }

    public static WatchException notReady() {
        return new WatchException(Reason.STATE_DISCONNECTED, "notReady");
    }

    public static WatchException missingAddress() {
        return new WatchException(Reason.MAC_ADDRESS_NULL, "missingAddress");
    }

    public static WatchException notSupported() {
        return new WatchException(Reason.NOT_MIBAND, "notSupported");
    }

    public static WatchException permissionMissing() {
        return new WatchException(Reason.OTHER, "permissionMissing");
    }

    public static WatchException operationFailed() {
        return new WatchException(Reason.OTHER, "operationFailed");
    }
}
