/*
 * A showing state that keeps the cancellable continuation it is given; toString renders it as
 * Showing(adBeingShown=null, completion=...).
 */
package app.ads2;

import kotlinx.coroutines.CancellableContinuation;

public final class ShowingState
    extends Helpers {

  public final CancellableContinuation completion;

  public ShowingState(
      AdComponent adBeingShown,
      CancellableContinuation completion) {
    super();
    this.completion = completion;
  }

  @Override
  public final boolean equals(
      Object other) {
    // The same reference is equal, and any object that is not a ShowingState is unequal.
    if (this == other) {
      return true;
    }

    if (other instanceof ShowingState) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    return "Showing(adBeingShown="
        + null
        + ", completion="
        + completion
        + ')';
  }
}
