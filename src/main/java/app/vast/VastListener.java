/*
 * Empty interface with no methods, so implementers take on no required behavior.
 */
package app.vast;

public interface VastListener {
}
