package hu.selronia.tibowa.uimanager;

import app.device.AppState;
import app.device.ByteArrayUtils;

/** Whether a watch has been chosen: the watch-face pages' menu actions work on its capabilities. */
public final class DeviceState {
    private DeviceState() {
    }

    public static boolean isReady() {
        AppState state = ByteArrayUtils.NUL_SEQUENCE;
        return state.settings != null && state.settings.getDeviceCapabilities() != null;
    }
}
