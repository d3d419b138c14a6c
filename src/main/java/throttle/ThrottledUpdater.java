package throttle;

import push.PushOptions;

import device2.SfError;

import io.sentry.hints.lpt1;

public final class ThrottledUpdater {
    public final PushOptions state;

    public ThrottledUpdater(PushOptions pushOptions, lpt1 hint) {
        this.state = pushOptions;
    }

    // Stores the current time unless it was stored less than a second ago.
    public final void throttleUpdate(boolean z, SfError sfError) {
        PushOptions pushOptions = this.state;
        // Zero means never stored. A gap of exactly 1000 ms keeps the old time; 1001 ms replaces
        // it.
        if (pushOptions.lastUpdateTime == 0 || System.currentTimeMillis() - pushOptions.lastUpdateTime > 1000) {
            pushOptions.lastUpdateTime = System.currentTimeMillis();
        }
    }
}
