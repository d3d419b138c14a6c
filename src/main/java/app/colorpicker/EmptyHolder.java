/*
 * Declares a final class with no fields or methods of its own.
 */
package app.colorpicker;

public final class EmptyHolder {
}
