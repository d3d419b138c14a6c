/*
 * Lists the lifecycle events an ad state machine dispatches to its listeners.
 */
package io.bidmachine.rendering.internal.state;

public enum AdState {
    LoadingStarted, Loaded, FailedToLoad, ShowInitiated, Shown, FailedToShow,
    Clicked, Appeared, Disappeared, Finished, Expired, Destroyed
}
