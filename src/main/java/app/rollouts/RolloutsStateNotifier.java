/*
 * Runnable that, when run, delivers a fixed RolloutsState to a RolloutsStateSubscriber through
 * onRolloutsStateChanged. Kind 0 and every other kind make the same call, so kind has no effect on
 * behaviour.
 */
package app.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {

    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;
    public final int kind;

    public RolloutsStateNotifier(RolloutsStateSubscriber subscriber, RolloutsState state, int kind) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.state = state;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                // The subscriber's callback runs on whatever thread executes this runnable.
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            case 0:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
        }
    }
}
