/*
 * Declares an empty interface with no methods for implementers to carry.
 */
package vast;

public interface Callback {
}
