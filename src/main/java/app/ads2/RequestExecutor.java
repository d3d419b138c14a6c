/*
 * Accepts ad request tasks and runs each one asynchronously. execute wraps the task, together with
 * the executor's shared collaborators, in a new ExecutionTask and submits it to the worker
 * executor. The scheduled executor is not run here; it is handed to every ExecutionTask as its
 * task executor. The base URL is read from DependencyRegistry once, at construction.
 */
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class RequestExecutor {
    public final Executor scheduler;
    public final AdLoader2 dispatcher;
    public final AdOwnerFragment retryPolicy;
    public final EmptyHandle timeout;
    public final ServiceProvider2 clock;
    public final Executor workerExecutor;
    public final EventSink configProvider;


    public RequestExecutor(ScheduledExecutorService scheduler, AdLoader2 dispatcher, AdOwnerFragment retryPolicy, EmptyHandle timeout, ServiceProvider2 clock, ExecutorService workerExecutor, ValueTransformer configProvider) {
        // Every dependency is null-checked before any field is set, so a null argument fails the
        // constructor early.
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(retryPolicy, "retryPolicy");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(workerExecutor, "workerExecutor");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.retryPolicy = retryPolicy;
        this.timeout = timeout;
        this.clock = clock;
        this.workerExecutor = workerExecutor;
        this.configProvider = configProvider;
        String baseURL = DependencyRegistry.instance.config.baseUrl;
        // A null configured base URL becomes the empty string; later changes to the registry's
        // config are not seen, because the value is captured only once.
        this.baseUrl = baseURL == null ? "" : baseURL;
    }

    public final String baseUrl;
    public final void execute(AdRequestTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        AdLog.log(LogLevel2.VERBOSE, Intrinsics.stringPlus("Execute request: ", task.placement), null);
        ServiceProvider2 clock = this.clock;
        EventSink configProvider = this.configProvider;
        Executor taskExecutor = this.scheduler;
        AdLoader2 dispatcher = this.dispatcher;
        AdOwnerFragment retryPolicy = this.retryPolicy;
        EmptyHandle timeout = this.timeout;
        ExecutionTask executionTask = new ExecutionTask(taskExecutor, dispatcher, retryPolicy, timeout, clock, task, configProvider);
        // Submission returns immediately, and the request itself runs later on a worker-executor
        // thread.
        this.workerExecutor.execute(executionTask);
    }
}
