/*
 * Sets DEFAULT_FLAGS to zero; class loading also builds a Default-dispatcher coroutine scope.
 */
package app.ads2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineSetup {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
  }
}
