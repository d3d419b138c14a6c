package io.bidmachine;

import events.ErrorEventSource;

/**
 * Stand-in for the BidMachine SDK's lazy log message about a cached ad response (kind picks the
 * wording: 16 taken from the cache, 17 cached, 18 released).
 */
public final class com4_2 implements ErrorEventSource {
    public final Object response;
    public final int kind;

    public com4_2(Object response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return toString();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return "taking " + response;
            case 18:
                return "releasing " + response;
            default:
                return "caching " + response;
        }
    }
}
