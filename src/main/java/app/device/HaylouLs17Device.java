/*
 * Device profile that turns a feature on or off from per-model boolean preferences, accepts a
 * watch-face file only when its start matches a fixed header, and marks a few watch elements as
 * shown. Both feature checks pick one of three preference keys from the model name; an unknown
 * model or any exception gives false. The help address is a constant and its suffix is empty.
 */
package app.device;

import watchface.WatchElement;

public final class HaylouLs17Device extends PacketEncoder {
    /**
     * Preference key read when the model is MODEL_PRIMARY; the next two keys serve the secondary
     * and tertiary models.
     */
    public static final String KEY_PRIMARY = BandProtocol.xorDecode(new byte[]{}, "");

    public static final String KEY_SECONDARY = BandProtocol.xorDecode(new byte[]{}, "");

    public static final String KEY_TERTIARY = BandProtocol.xorDecode(new byte[]{}, "");

    /**
     * Compared against a watch-face file from offset 0 by regionMatches.
     */
    public static final byte[] WATCH_FACE_HEADER = new byte[]{};

    public HaylouLs17Device(DeviceModel deviceModel) {
        super(deviceModel);
    }

    @Override
    public final boolean isFeatureSupported() {
        DeviceModel model = this.deviceModel;
        boolean z = false;
        try {
            // The model name is compared against each constant in turn, and only the first match
            // is read.
            if (DeviceModel.MODEL_PRIMARY.equals(model.getModel())) {
                z = PreferenceHelper.readBoolPref(KEY_PRIMARY, false);
            } else if (DeviceModel.MODEL_SECONDARY.equals(model.getModel())) {
                z = PreferenceHelper.readBoolPref(KEY_SECONDARY, false);
            } else if (DeviceModel.MODEL_TERTIARY.equals(model.getModel())) {
                z = PreferenceHelper.readBoolPref(KEY_TERTIARY, false);
            }
            // A model that matches none of the three keeps the default false.
            return z;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean isFeatureSupportedLegacy() {
        DeviceModel model = this.deviceModel;
        boolean z = false;
        try {
            if (DeviceModel.MODEL_PRIMARY.equals(model.getModel())) {
                z = PreferenceHelper.readBoolPref(KEY_PRIMARY, false);
            } else if (DeviceModel.MODEL_SECONDARY.equals(model.getModel())) {
                z = PreferenceHelper.readBoolPref(KEY_SECONDARY, false);
            } else if (DeviceModel.MODEL_TERTIARY.equals(model.getModel())) {
                z = PreferenceHelper.readBoolPref(KEY_TERTIARY, false);
            }
            return z;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final String getUrl() {
        // A fixed address that does not depend on the model or on any state.
        return "https://watch-help.example/ls17";
    }

    @Override 
    public final String getUrlSuffix() {
        return "";
    }

    @Override 
    public final ValidationResult validateFile(WatchFileType watchFileType, byte[] bArr) {
        switch (watchFileType) {
            case WATCH_FACE:
                // Only watch-face files are checked, by their leading bytes.
                return AppHolder.regionMatches(bArr, 0, WATCH_FACE_HEADER) ? ValidationResult.VALID : ValidationResult.INVALID;
            default:
                // Every other file type is rejected without looking at its bytes.
                return ValidationResult.INVALID;
        }
    }

    @Override 
    public final int getFieldVisibility(WatchElement watchElement) {
        // Chooses by enum ordinal: elements 0, 1, 18 and 24 get 1 and all others 0, so reordering
        // WatchElement changes which elements are shown.
        switch (watchElement.ordinal()) {
            case 18:
            case 24:
                return 1;


            case 0:
            case 1:
                return 1;

            default:
                return 0;
        }
    }
}
