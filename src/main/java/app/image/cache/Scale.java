/*
 * Enumerates the two scale modes, FILL and FIT.
 */
package app.image.cache;

public enum Scale {
    FILL,
    FIT;
}
