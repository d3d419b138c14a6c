/* Stand-in for the Moloco SDK's initialisation request configuration (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.services.AppSettings;
import com.moloco.sdk.internal.services.DeviceSettings;
import com.moloco.sdk.internal.services.usertracker.UserIdProvider;

import kotlin.coroutines.Continuation;

/** What an initialisation request is built from (no request is sent here). */
public final class InitConfig {
    public final AppSettings appSettings;
    public final DeviceSettings deviceSettings;
    public final UserIdProvider userIdProvider;
    public final io.ktor.client.com5_2 httpClient;

    public InitConfig(AppSettings appSettings, DeviceSettings deviceSettings, UserIdProvider userIdProvider, io.ktor.client.com5_2 httpClient) {
        this.appSettings = appSettings;
        this.deviceSettings = deviceSettings;
        this.userIdProvider = userIdProvider;
        this.httpClient = httpClient;
    }

    /** The initialisation request: with no HTTP engine here it cannot be sent, so it ends unavailable. */
    public Object fetch(Object url, Object body, Object timeout, Continuation continuation) {
        return new InitErrorState(InitError.PersistentHttpUnavailableError);
    }
}
