package app.ads2;

import app.concurrent.CoroutineContexts;
import app.concurrent.DispatcherHolder;
import kotlinx.coroutines.e_2;
import kotlinx.coroutines.n_2;

public abstract class CoroutineSetup {

  /**
   * Always 0. Loading the class also applies the default coroutine context.
   */
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    DispatcherHolder dispatcherHolder =
        n_2.throws_;
    e_2.default_(CoroutineContexts.DEFAULT);
  }
}
