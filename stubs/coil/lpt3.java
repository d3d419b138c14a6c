/* Stand-in for Coil's image request (machine-made name); called members only.
 * A size resolver (app.image.cache.SizeResolver) is asked about one; no member of it is read. */
package coil;

public final class lpt3 {
}
