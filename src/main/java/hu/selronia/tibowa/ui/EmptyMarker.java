/*
 * Marker interface with no members; implementing it adds no methods.
 */
package hu.selronia.tibowa.ui;

public interface EmptyMarker {
}
