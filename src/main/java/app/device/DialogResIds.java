package app.device;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch models by name: the name a watch advertises, or the stored pref_device_name, picks the model
 * whose name() or model name it is. A model registers itself in MODELS; a name no model has gives null, and no
 * name at all gives NONE (no watch paired).
 */
public final class DialogResIds {
    public static final List<DeviceCapabilities> MODELS = new ArrayList<>();

    public static synchronized DeviceCapabilities findModel(String name) {
        if (name == null) {
            return DeviceCapabilities.NONE;
        }
        for (DeviceCapabilities model : MODELS) {
            if (name.equals(model.name()) || name.equals(model.getModelName())) {
                return model;
            }
        }
        return null;
    }
}
