/* Stand-in for the Appodeal advertising module's profile registry (not in the tree); called members only.
 * No advertising id provider is linked: the list of profiles is empty, so ProfileResolver always picks the default one. */
package com.appodeal.advertising;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The advertising profiles and the state that holds the one picked. */
public final class AdvertisingInfo {
    public static final AdvertisingInfo INSTANCE = new AdvertisingInfo();

    /** The picked profile (a ResolvedProfile) or a ProfileState marker. */
    public static final MutableStateFlow profileState = StateFlowKt.MutableStateFlow(ProfileState.DEFAULT);

    /** The profiles tried in turn: none is linked. */
    public static final List<AdvertisingProfile> profiles = Collections.emptyList();

    /** The profile used when no other is enabled: no advertising id to read. */
    private static final AdvertisingProfile DEFAULT_PROFILE = new AdvertisingProfile() {
        @Override
        public boolean isEnabled$advertising_release(Context context) {
            return true;
        }

        @Override
        public void extractParams$advertising_release(Context context) {
        }
    };

    private AdvertisingInfo() {
    }

    public static AdvertisingProfile _access$getDefaultProfile(AdvertisingInfo info, Context context) {
        return DEFAULT_PROFILE;
    }

    /** One source of advertising parameters. */
    public abstract static class AdvertisingProfile {
        public abstract boolean isEnabled$advertising_release(Context context);

        public abstract void extractParams$advertising_release(Context context);
    }
}
