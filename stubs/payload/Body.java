/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package payload;

/** The content a request sends (no member of it is called here). */
public abstract class Body {
}
