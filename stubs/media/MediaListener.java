/* Stand-in for a bundled VAST SDK type (the listener a cached VAST resource reports its media to, under the name the
 * code gives it); called members only: the code calls none, it only holds and casts it. */
package media;

public interface MediaListener {
}
