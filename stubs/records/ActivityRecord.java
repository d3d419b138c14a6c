/* Stand-in for a bundled ktor internal (machine-made name: the type information of a response body); called members only. */
package records;

/** The Java type a response body is read as. */
public final class ActivityRecord {
    public final Class<?> type;

    public ActivityRecord(Class<?> type) {
        this.type = type;
    }
}
