/* Stand-in for a bundled Appodeal internal (an ad type's reload request, machine-made name); called members only. */
package com.appodeal.ads;

/** Reloads the ad type that its controller (throws_()) serves. */
public final class k_2 {
    private final aux_2 controller;

    public k_2(aux_2 controller) {
        this.controller = controller;
    }

    public aux_2 throws_() {
        return controller;
    }
}
