package com.google.android.exoplayer2.source.dash;

public final class Com1_2 implements Runnable {
    // Selects which source step to run: 0 for the first, anything else for the second.
    public final int action;
    /**
     * Fixed at construction and passed unchanged to either step.
     */
    public final DashMediaSource source;

    public Com1_2(DashMediaSource dashMediaSource, int action) {
        this.action = action;
        this.source = dashMediaSource;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DashMediaSource.default_(this.source);
                return;
            // Any nonzero action, negatives included, runs throws_; nothing is rejected.
            default:
                DashMediaSource.throws_(this.source);
                return;
        }
    }
}
