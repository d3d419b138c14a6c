package app.ads2;

/**
 * Shared static helpers.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Rethrows errors that no code should swallow (virtual machine and linkage errors); anything
     * else is left to the caller.
     */
    public static void handleError(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * Same rule as handleError.
     */
    public static void reportError(Throwable error) {
        handleError(error);
    }

    /**
     * The low 16 bits of the value, high byte first.
     */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
