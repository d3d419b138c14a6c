/*
 * Marker interface for the owner of an ad; it declares no methods.
 */
package app.ads6;

public interface AdOwner {
}
