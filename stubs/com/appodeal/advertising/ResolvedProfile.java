/* Stand-in for the Appodeal advertising module's resolved profile state (its AdvertisingInfo is not in the tree);
 * called members only: the profile state that ProfileResolver publishes once a profile is picked. */
package com.appodeal.advertising;

/** The state that holds the picked advertising profile; LOADING and DEFAULT are the ProfileState markers. */
public final class ResolvedProfile implements ProfileStatus {
    public final Object profile;

    public ResolvedProfile(Object profile) {
        this.profile = profile;
    }
}
