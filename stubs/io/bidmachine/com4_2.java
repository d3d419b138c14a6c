package io.bidmachine;

/** Stand-in for the BidMachine SDK's lazy log message about an ad response (kind picks the wording). */
public final class com4_2 {
    public final Object response;
    public final int kind;

    public com4_2(Object response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "caching " + response;
    }
}
