/*
 * Saves and loads strings in the app's SharedPreferences under keys scoped to the device's
 * manufacturer and model. A value stored on one device model is therefore not found under another
 * model's key.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import io.bidmachine.util.AppUtilsKt;
import unnamed.ContextHelper;

public final class FilterDialogState {

    public static final String deviceInfo = Build.MANUFACTURER + Build.MODEL;

    public static void saveHardwareInfo(Context context, String key, String value) {
        // The key becomes "hw_info_" + key + manufacturer + model. For example, key "gpu" with
        // MANUFACTURER "M" and MODEL "X" gives "hw_info_gpuMX".
        key = "hw_info_" + key + deviceInfo;
        SharedPreferences prefs = ContextHelper.getPreferences(context);
        AppUtilsKt.putStringOrRemove(prefs, key, value);
    }

    public static String loadHardwareInfo(Context context, String key) {
        // This must build the same key as saveHardwareInfo, or stored values would never be found.
        key = "hw_info_" + key + deviceInfo;
        SharedPreferences prefs = ContextHelper.getPreferences(context);
        return AppUtilsKt.getStringOrNull(prefs, key);
    }

}
