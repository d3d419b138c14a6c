/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. The countdown's timing: elapsed and total time, and the delay after which it may close itself. */
package countdown;

public class CountdownState {
    public long elapsedMillis;
    public long durationMillis;
    public float autoFinishDelay;
}
