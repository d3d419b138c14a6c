/*
 * A FeatureSupport for one DeviceModel that is switched on only by a stored boolean preference
 * chosen by the model's name. isAvailable and isEnabled match the name against three known models
 * and read that model's key, with false as the default. Any other model, or any exception while
 * reading, also gives false. The other overrides return fixed values, and getUrl builds its
 * address from a base plus getPath.
 */
package app.device;

import java.util.UUID;

import watchface.WatchElement;

public class HaylouWebFeature extends FeatureSupport {
    /**
     * One preference key per model; each check must read the key that belongs to the model name it
     * just matched.
     */
    public static final String firstModelKey = BandProtocol.decodeShifted(4, new byte[]{});
    public static final String secondModelKey = BandProtocol.decodeShifted(4, new byte[]{});
    public static final String thirdModelKey = BandProtocol.decodeShifted(5, new byte[]{});

    public HaylouWebFeature(DeviceModel deviceModel) {
        super(deviceModel);
    }

    @Override
    public int getSortOrder(WatchElement watchElement) {
        return 0;
    }

    @Override
    public boolean isAvailable() {
        DeviceModel deviceModel = this.model;
        // Names are compared in order first, second, third, and the first match decides; the catch
        // turns any failure in the name lookup or the preference read into false.
        try {
            if (DeviceModel.firstModel.equals(deviceModel.getModelName())) {
                return PreferenceHelper.readBoolPref(firstModelKey, false);
            }
            if (DeviceModel.secondModel.equals(deviceModel.getModelName())) {
                return PreferenceHelper.readBoolPref(secondModelKey, false);
            }
            if (DeviceModel.thirdModel.equals(deviceModel.getModelName())) {
                return PreferenceHelper.readBoolPref(thirdModelKey, false);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean isCommandSupported(MiBandSupport bleCommandQueue, boolean flag) {
        return false;
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        DeviceModel deviceModel = this.model;
        // The same lookup as isAvailable, so a model is enabled exactly when it is available;
        // changing one without the other would let them disagree.
        try {
            if (DeviceModel.firstModel.equals(deviceModel.getModelName())) {
                return PreferenceHelper.readBoolPref(firstModelKey, false);
            }
            if (DeviceModel.secondModel.equals(deviceModel.getModelName())) {
                return PreferenceHelper.readBoolPref(secondModelKey, false);
            }
            if (DeviceModel.thirdModel.equals(deviceModel.getModelName())) {
                return PreferenceHelper.readBoolPref(thirdModelKey, false);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final UUID getUuid() {
        return null;
    }

    @Override
    public String getUrl() {
        AppContext2.Companion.getClass();
        // The path is appended to a fixed base, so the result changes only where getPath is
        // overridden.
        return "https://watch-guide.example/".concat(getPath());
    }
}
