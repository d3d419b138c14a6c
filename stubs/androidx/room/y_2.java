/* Stand-in for a bundled Room internal (machine-made name); called members only.
 * The database a transaction runs on; the code only hands it on. */
package androidx.room;

public abstract class y_2 {
}
