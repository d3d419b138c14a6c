package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's bid token: carries the id it was made with.
 */
public final class BidToken {
    private final String id;

    public BidToken(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
