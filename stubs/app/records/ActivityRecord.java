/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.records;

/** A countdown's timing: elapsed and total ms, and the reward it grants when it runs out. */
public class ActivityRecord {
    public long elapsed;
    public long duration;
    public float reward;
}
