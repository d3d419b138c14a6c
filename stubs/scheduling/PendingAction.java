/* Stand-in for a bundled library internal (renamed name); called members only. */
package scheduling;

/** An action waiting to run once. */
public class PendingAction {
    public Runnable action;
}
