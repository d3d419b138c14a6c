package hu.selronia.haylou.hello;

/**
 * Thrown when a MiBand operation fails; the reason names the failure.
 */
public class MiBandException extends Exception {
    public enum Reason {
        BLUETOOTH_DISABLED,
        NOT_MIBAND,
        STATE_DISCONNECTED,
        INTERRUPTED,
        MAC_ADDRESS_NULL,
        OTHER
    }

    private final Reason miBandExceptionEnum;

    /**
     * Constructs a new exception whose detail message is the name of the reason.
     *
     * @param reason the reason of the failure
     */
    public MiBandException(Reason reason) {
        // The message is the constant's name, for example "NOT_MIBAND". A null reason throws
        // NullPointerException here.
        super(reason.name());
        this.miBandExceptionEnum = reason;
    }
}
