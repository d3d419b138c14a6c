/*
 * AbstractAdLoader2 subclass that validates its dependencies and hands them, with
 * SdkVersionProvider.INSTANCE, to the superclass. It also keeps its own references to the config,
 * builder, callback and pending-request holder.
 */
package app.ads2;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class RequestScheduler extends AbstractAdLoader2 {
    public final ClientConfig executor2;
    public final AdContainerImpl requestBuilder;
    public final ServiceProvider2 callback;
    public final AtomicReference pendingRequest;

    public RequestScheduler(ClientConfig executor2, AdContainerImpl requestBuilder,
                            ServiceProvider2 callback, AtomicReference pendingRequest,
                            ScheduledExecutorService executor, ImpressionEventKeys timestamps,
                            SessionInfo events, Base64Utils base64Engine, ValueTransformer configProvider) {
        // The arguments are null-checked inline because super must be the first statement, so any
        // null fails before the superclass constructor runs.
        super(Objects.requireNonNull(executor2),
              Objects.requireNonNull(requestBuilder),
              Objects.requireNonNull(pendingRequest),
              Objects.requireNonNull(executor),
              Objects.requireNonNull(timestamps),
              Objects.requireNonNull(events),
              Objects.requireNonNull(base64Engine),
              Objects.requireNonNull(configProvider),
              SdkVersionProvider.INSTANCE);
        this.executor2 = executor2;
        this.requestBuilder = requestBuilder;
        // callback is not passed to the superclass, so it is checked here instead.
        this.callback = Objects.requireNonNull(callback);
        // The same AtomicReference instance goes to the superclass, so both share one
        // pending-request slot.
        this.pendingRequest = pendingRequest;
    }

    @Override
    public final void onMessage(String message) {
    }
}
