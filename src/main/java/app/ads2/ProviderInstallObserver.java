/*
 * Receives the result of a ProviderInstaller security-provider update and turns each outcome into
 * an AdLog message.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderInstallObserver implements ProviderInstaller.ProviderInstallListener {
    public final Context context;
    public final ServiceProvider2 listener;

    public ProviderInstallObserver(Context context, ServiceProvider2 listener) {
        // listener must be non-null; context is stored without a check.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * Logs a warning that carries the error code i and advises treating HTTP traffic as
     * unencrypted.
     */
    @Override
    public final void onProviderInstallFailed(int i, Intent intent) {
        String message = "ProviderInstaller onProviderInstallFailed: " + i + " ProviderInstaller is unable to install an updated Provider, your device's security provider might be vulnerable to known exploits. Your app should behave as if all HTTP communication is unencrypted.";
        AdLog.log(LogLevel2.WARNING, message, null);
    }

    /**
     * Success is reported through AdLog.error with a fixed message.
     */
    @Override
    public final void onProviderInstalled() {
        AdLog.error("ProviderInstaller onProviderInstalled", null);
    }
}
