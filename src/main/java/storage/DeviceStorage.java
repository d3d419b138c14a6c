/*
 * Returns a context whose file APIs use device-protected storage, available before the user
 * unlocks the device.
 */
package storage;

import android.content.Context;

public abstract class DeviceStorage {
  public static Context deviceProtectedContext(Context context) {
    final Context deviceContext = context.createDeviceProtectedStorageContext();
    return deviceContext;
  }
}
