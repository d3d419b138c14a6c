/*
 * Declares an empty final class with no declared members that cannot be subclassed.
 */
package app.ads2;

public final class AdLoader2  {

}
