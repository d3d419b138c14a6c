/*
 * Declares no members, so it only marks the types that implement it.
 */
package app.ads2;

public interface AdMarker {
}
