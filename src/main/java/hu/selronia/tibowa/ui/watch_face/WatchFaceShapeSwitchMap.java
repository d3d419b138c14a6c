/*
 * Empty abstract class: it declares no fields or methods of its own.
 */
package hu.selronia.tibowa.ui.watch_face;

public abstract class WatchFaceShapeSwitchMap {
}
