/* Stand-in for a bundled library internal (machine-made package) that app.ads2.EntryFactory makes, one a call;
 * no member of it is called. */
package coroutine;

public class Entry {
}
