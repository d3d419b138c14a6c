/*
 * Single-method callback, onCanceled, taking no arguments and returning nothing.
 */
package app.config;

public interface CancelCallback {
    void onCanceled();
}
