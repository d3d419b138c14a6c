/* Stand-in for a bundled Moloco SDK internal (a VAST linear ad's player host, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com3_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2;

import java.util.ArrayList;
import java.util.List;

public final class com9_2 {
    public final Host v = new Host();

    /** The player the linear ad plays in, with its event listeners (private__2). */
    public static final class Host {
        public final Listeners private__2 = new Listeners();
    }

    public static final class Listeners {
        public final List<com3_2> throws_ = new ArrayList<>();

        /** Hands the event to each listener registered now. */
        public void throws_(com4_2 event) {
            for (com3_2 listener : new ArrayList<>(throws_)) {
                listener.default_(event);
            }
        }
    }
}
