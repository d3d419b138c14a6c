/*
 * Declares a two-way outcome callback: onComplete, or onError carrying a message string.
 */
package app.listener;

public interface Callback {
    void onComplete();

    void onError(String str);
}
