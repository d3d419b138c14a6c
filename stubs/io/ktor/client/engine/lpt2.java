package io.ktor.client.engine;

/**
 * Stand-in for the bundled SDK's merged holder class; the kind tells its uses apart.
 */
public final class lpt2 {
    public final int kind;

    public lpt2(int kind) {
        this.kind = kind;
    }
}
