// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the network settings that an AdMob request hands to its AppLovin adapter.
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinExtras {
    public static final String MUTE_AUDIO = "mute_audio";

    public static final class Builder {
        private boolean muteAudio;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(MUTE_AUDIO, muteAudio);
            return bundle;
        }
    }
}
