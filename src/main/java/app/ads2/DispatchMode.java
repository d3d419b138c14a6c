/*
 * Two dispatch modes, UI and ASYNC, carrying no extra data.
 */
package app.ads2;

public enum DispatchMode {
    UI,
    ASYNC
}
