/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package io.bidmachine;

public interface AdEventMarker {}
