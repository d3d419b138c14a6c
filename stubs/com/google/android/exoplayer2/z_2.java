package com.google.android.exoplayer2;

/** Stand-in for a bundled SDK's lazy log message: the retry delay of a failed start. */
public final class z_2 {
    public final long delay;

    public z_2(long delay) {
        this.delay = delay;
    }

    @Override
    public String toString() {
        return "init retry in " + delay + " ms";
    }
}
