/* Stand-in for the bundled VAST library's cached-ad load listener (machine-made name); called members only. */
package callback;

/** Hears how a cached ad's load ends (no member is called here). */
public interface LoadCallback {
}
