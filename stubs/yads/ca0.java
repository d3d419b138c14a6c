/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The error a deferred callback (app.callbacks2.PayloadRunnable, CallbackRunnable2) hands to its owner. */
package yads;

public class ca0 extends Exception {
    public ca0(String message) {
        super(message);
    }
}
