/*
 * Lets implementers report the SDK info for their mediation.
 */
package app.ads2;

import app.tasks.SdkInfo;

public interface MediationProvider {
    SdkInfo getMediation();
}
