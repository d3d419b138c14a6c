/*
 * Declares an empty marker interface, with no methods, for tagging types.
 */
package io.bidmachine;

public interface AdMarker {}
