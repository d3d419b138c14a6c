package io.bidmachine;

/**
 * Stand-in for the bundled SDK's merged base class of token constants; the kind is kept.
 */
public class h0_2 {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }
}
