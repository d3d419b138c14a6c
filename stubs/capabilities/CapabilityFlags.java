package capabilities;

/** Stand-in for the bundled player's renderer capabilities: format support, adaptive, tunneling and
 *  hardware bits packed into one int. */
public final class CapabilityFlags {
    private CapabilityFlags() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }
}
