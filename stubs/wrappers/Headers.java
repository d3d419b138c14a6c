/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package wrappers;

/** A request's headers as the engine sees them (no member of them is called here). */
public interface Headers {
}
