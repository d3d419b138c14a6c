/*
 * Device profile that answers two capability queries from stored boolean preferences chosen by the
 * device model. Both query methods have identical bodies. The three preference keys are computed
 * once when the class is initialised.
 */
package app.device;

public final class PlayerConfig extends HaylouDeviceProfile {
    public static final String abstractKey = BandProtocol.xorDecode(new byte[]{}, "");
    public static final String continueKey = BandProtocol.xorDecode(new byte[]{}, "");
    public static final String strictfpKey = BandProtocol.xorDecode(new byte[]{}, "");

    public PlayerConfig(DeviceSession session) {
        super(session);
    }

    @Override
    public final boolean isAbstractSupported() {
        DeviceCapabilities deviceCapabilities = this.capabilities;
        try {
            // The model is checked against the three constants in order, and the first match reads
            // its own preference with default false. An unknown model or any exception gives
            // false.
            if (DeviceCapabilities.ABSTRACT.equals(deviceCapabilities.getModel())) {
                return PrefsAccessor.readBoolPref(abstractKey, false);
            }
            if (DeviceCapabilities.CONTINUE.equals(deviceCapabilities.getModel())) {
                return PrefsAccessor.readBoolPref(continueKey, false);
            }
            if (DeviceCapabilities.STRICTFP.equals(deviceCapabilities.getModel())) {
                return PrefsAccessor.readBoolPref(strictfpKey, false);
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final String getWebAppUrl() {
        AppContext.instance.getClass();
        // A fixed string is returned; the getClass() call throws NullPointerException if
        // AppContext.instance is unset.
        return "https://watch-help.example/ls21";
    }

    @Override
    public final boolean isStrictfpSupported() {
        DeviceCapabilities deviceCapabilities = this.capabilities;
        try {
            if (DeviceCapabilities.ABSTRACT.equals(deviceCapabilities.getModel())) {
                return PrefsAccessor.readBoolPref(abstractKey, false);
            }
            if (DeviceCapabilities.CONTINUE.equals(deviceCapabilities.getModel())) {
                return PrefsAccessor.readBoolPref(continueKey, false);
            }
            if (DeviceCapabilities.STRICTFP.equals(deviceCapabilities.getModel())) {
                return PrefsAccessor.readBoolPref(strictfpKey, false);
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final String getWebAppPath() {
        return "";
    }
}
