/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal.animation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * The animations of one ad's views, as an event dispatcher reads them: the id of its own view
 * (viewIdProvider, -1 for none) and the animation of each view id with whether it is running.
 */
public final class AnimationManager {

    /** One view's animation; running while it plays. */
    public static final class Animation {
        public final AtomicBoolean running = new AtomicBoolean();
    }

    /** The animations by view id. */
    public static final class Animations {
        public final Map<Integer, Animation> callbacks = new ConcurrentHashMap<>();
    }

    public final Function0<Integer> viewIdProvider;
    public final Animations manager = new Animations();

    public AnimationManager(Function0<Integer> viewIdProvider) {
        this.viewIdProvider = viewIdProvider;
    }
}
