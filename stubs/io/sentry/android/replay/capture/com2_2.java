/* Stand-in for a bundled Sentry internal (machine-made name: a replay capture step); called members only. */
package io.sentry.android.replay.capture;

/** One step of the replay capture, posted to its executor. */
public final class com2_2 {
    public final Runnable step;

    public com2_2(Runnable step) {
        this.step = step;
    }

    public void invoke() {
        step.run();
    }
}
