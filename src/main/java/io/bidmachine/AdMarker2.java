/*
 * Marker interface with no members; implementing it adds no methods.
 */
package io.bidmachine;

public interface AdMarker2 {
}
