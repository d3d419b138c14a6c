/*
 * Wraps a Resource so recycling can be put off while the wrapper is locked: recycle marks the
 * resource as pending and frees it at once only when unlocked, and unlock finishes a recycle left
 * pending. Both run under the object's monitor and first check stateVerifier.
 */
package app.engine;

import io.bidmachine.util.network.Com1_2;
import security.token.Releasable;
import security.token.ReleasableProvider;
import security.token.ResponseFactory;

/**
 * A resource wrapper that can be locked, in which case recycling waits until it is unlocked.
 */
public final class LockableResource implements Resource, ReleasableProvider {
  public static final Com1_2 RELEASER = ResponseFactory.createPool(20, new io.sentry.hints.lpt1(14));

  public final Releasable stateVerifier = new Releasable();
  public Resource resource;
  public boolean locked;
  public boolean recyclePending;

  @Override
  public Class getResourceClass() {
    return resource.getResourceClass();
  }

  public void unlock() {
    synchronized (this) {
      stateVerifier.checkNotReleased();
      if (!locked) {
        // Unlocking when not locked is an error, so every unlock must follow a lock.
        throw new IllegalStateException("Already unlocked");
      }
      locked = false;

      if (recyclePending) {
        recycle();
      }
    }
  }

  @Override
  public Object get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public Releasable getReleasable() {
    return stateVerifier;
  }

  @Override
  public void recycle() {
    synchronized (this) {
      stateVerifier.checkNotReleased();
      recyclePending = true;

      if (locked) {
        // Wait for unlock.
        return;
      }

      resource.recycle();
      // From here the wrapper holds no resource, so get, getSize and getResourceClass must not be
      // called on it.
      resource = null;
      RELEASER.continue_(this);
    }
  }
}
