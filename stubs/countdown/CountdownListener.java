/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package countdown;

public interface CountdownListener {
    void onFinished();
}
