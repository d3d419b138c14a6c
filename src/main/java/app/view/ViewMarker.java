/*
 * Declares an empty interface with no methods.
 */
package app.view;

public interface ViewMarker {
}
