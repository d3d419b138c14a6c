/*
 * Deferred ErrorEventSource whose get() calls one of two AdRequest static methods with the stored
 * request and source: import_ for variant 0, while_ for any other value.
 */
package io.bidmachine;

import events.ErrorEventSource;

public final class Com1_2 implements ErrorEventSource {

    public final int final_;
    public final AdRequest b;
    public final ErrorEventSource c;

    public Com1_2(AdRequest request, ErrorEventSource supplier, int variant) {
        this.final_ = variant;
        this.b = request;
        this.c = supplier;
    }

    @Override
    public final Object get() {
        switch (final_) {
            case 0:
                return AdRequest.import_(b, c);
            default:
                return AdRequest.while_(b, c);
        }
    }
}
