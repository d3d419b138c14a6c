package app.ads2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorBackedController extends AbstractAdLoader2 {
    public final ServiceProvider2 handler;

    public ExecutorBackedController(ClientConfig config, AdContainerImpl container, ServiceProvider2 handler, AtomicReference state, ScheduledExecutorService executor, ImpressionEventKeys loaderKeys, SessionInfo sessionInfo, Base64Utils base64Utils, ValueTransformer valueTransformer) {
        // The version provider is always the SdkVersionProvider object here; every other argument
        // except handler goes straight to the base loader.
        super(config, container, state, executor, loaderKeys, sessionInfo, base64Utils, valueTransformer, SdkVersionProvider.INSTANCE);
        this.handler = handler;
    }
}
