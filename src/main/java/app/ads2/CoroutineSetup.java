package app.ads2;

import kotlinx.coroutines.e_2;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineSetup {

  /**
   * Always 0. Loading the class also applies the default coroutine context.
   */
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    e_2.default_(Dispatchers.getDefault());
  }
}
