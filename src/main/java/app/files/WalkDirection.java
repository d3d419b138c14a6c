/*
 * Walk order: TOP_DOWN yields a directory before its entries, BOTTOM_UP after them.
 */
package app.files;

public enum WalkDirection {
    TOP_DOWN,
    BOTTOM_UP
}
