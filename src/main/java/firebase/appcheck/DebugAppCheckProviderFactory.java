/*
 * Component factory that builds a DebugAppCheckProvider from a Firebase component container. The
 * three Qualified keys given at construction are resolved in create, each yielding an Executor,
 * alongside the FirebaseApp and a provider for InternalDebugSecretProvider. Each key must name a
 * registered component that is an Executor, because create casts every result.
 */
package firebase.appcheck;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.debug.InternalDebugSecretProvider;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.Executor;

public final class DebugAppCheckProviderFactory implements ComponentFactory {
  public final Qualified blockingExecutor;

  public final Qualified backgroundExecutor;

  public final Qualified lightweightExecutor;

  public DebugAppCheckProviderFactory(
      Qualified blockingExecutor, Qualified backgroundExecutor, Qualified lightweightExecutor) {
    this.blockingExecutor = blockingExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
  }

  @Override
  public final Object create(ComponentContainer container) {
    return new DebugAppCheckProvider(
        container.get(FirebaseApp.class),
        container.getProvider(InternalDebugSecretProvider.class),
        (Executor) container.get(blockingExecutor),
        (Executor) container.get(backgroundExecutor),
        (Executor) container.get(lightweightExecutor));
  }
}
