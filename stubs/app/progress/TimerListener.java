/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.progress;

/** Hears that a rewarded countdown ran out. */
public interface TimerListener {
    void onComplete();
}
