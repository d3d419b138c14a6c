/*
 * Declares an empty abstract class with no members or behaviour.
 */
package app.ads2;

public abstract class Helpers {
}
