/*
 * Declares an empty abstract class with no members and no behavior.
 */
package app.audio;

public abstract class AbstractPlaceholder {
}
