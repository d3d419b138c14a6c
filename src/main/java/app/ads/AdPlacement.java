/*
 * Shared contract for ad placements: a location string and its mediation info.
 */
package app.ads;

import app.tasks.SdkInfo;

public interface AdPlacement {

    String getLocation();

    SdkInfo getMediation();

}
