/*
 * Reports availability from stored preferences by device model: each of three known models reads
 * its own boolean preference with default false, and any other model or any exception gives false.
 * isSupported and isEnabled run the same lookup, so for a given model and preference state they
 * give the same answer. getSupportUrl returns a fixed string and getSummary an empty one.
 */
package app.device;

public class SupportSettings extends PacketCodec {

    /**
     * One preference key per model, each decoded once when the class loads.
     */
    public static final String PRIMARY_ENABLED_KEY = StringCipher.decode(new byte[]{}, "");
    public static final String SECONDARY_ENABLED_KEY = StringCipher.decode(new byte[]{}, "");
    public static final String TERTIARY_ENABLED_KEY = StringCipher.decode(new byte[]{}, "");


    public SupportSettings(DeviceCapabilities capabilities) {
        super(capabilities);
    }

    @Override
    public final boolean isSupported() {
        DeviceCapabilities device = this.device;
        try {
            // Models are tested in order and the first match decides; getModel is called again for
            // each test.
            if (DeviceCapabilities.PRIMARY.equals(device.getModel())) {
                return Prefs.getBoolean(PRIMARY_ENABLED_KEY, false);
            }
            if (DeviceCapabilities.SECONDARY.equals(device.getModel())) {
                return Prefs.getBoolean(SECONDARY_ENABLED_KEY, false);
            }
            if (DeviceCapabilities.TERTIARY.equals(device.getModel())) {
                return Prefs.getBoolean(TERTIARY_ENABLED_KEY, false);
            }
        } catch (Exception e) {
            // any failure counts as disabled
        }
        return false;
    }

    @Override
    public final String getSupportUrl() {
        return "https://support.example/ls24";
    }

    @Override
    public final boolean isEnabled() {
        DeviceCapabilities device = this.device;
        try {
            if (DeviceCapabilities.PRIMARY.equals(device.getModel())) {
                return Prefs.getBoolean(PRIMARY_ENABLED_KEY, false);
            }
            if (DeviceCapabilities.SECONDARY.equals(device.getModel())) {
                return Prefs.getBoolean(SECONDARY_ENABLED_KEY, false);
            }
            if (DeviceCapabilities.TERTIARY.equals(device.getModel())) {
                return Prefs.getBoolean(TERTIARY_ENABLED_KEY, false);
            }
        } catch (Exception e) {
            // any failure counts as disabled
        }
        return false;
    }

    @Override
    public final String getSummary() {
        // Empty summary for every device.
        return "";
    }

}
