/*
 * Declares an empty abstract class with no fields or methods.
 */
package media.compat;

public abstract class MediaCompatSupport {
}
