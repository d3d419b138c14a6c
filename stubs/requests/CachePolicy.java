/* Stand-in for a bundled HTTP client's internal (renamed package); called members only. */
package requests;

/** Built with no arguments; none of its members is called. */
public final class CachePolicy {
}
