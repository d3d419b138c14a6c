/*
 * Builds the App Check component for the Firebase component container. The four qualified keys are
 * fixed at construction. When the container calls create(), it resolves the FirebaseApp, a
 * provider of the heartbeat controller and the four executors, and passes them all to a new
 * DefaultFirebaseAppCheck.
 */
package app.appcheck;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatController;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckComponentFactory implements ComponentFactory {
    /**
     * Keys for the executors the container must return. create() casts three of them to Executor
     * and this one to ScheduledExecutorService, so each key must resolve to an object of that type
     * or the cast throws.
     */
    public final Qualified backgroundExecutor;
    public final Qualified blockingExecutor;
    public final Qualified lightweightExecutor;
    public final Qualified scheduledExecutor;

    public AppCheckComponentFactory(Qualified backgroundExecutor, Qualified blockingExecutor, Qualified lightweightExecutor, Qualified scheduledExecutor) {
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.lightweightExecutor = lightweightExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return new DefaultFirebaseAppCheck(componentContainer.get(FirebaseApp.class), componentContainer.getProvider(HeartBeatController.class), (Executor) componentContainer.get(this.backgroundExecutor), (Executor) componentContainer.get(this.blockingExecutor), (Executor) componentContainer.get(this.lightweightExecutor), (ScheduledExecutorService) componentContainer.get(this.scheduledExecutor));
    }
}
