/*
 * Interface with no members, usable only to mark types.
 */
package app.ads2;

public interface Marker5 {
}
