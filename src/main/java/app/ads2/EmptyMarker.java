/*
 * Implements Marker2 and declares no members of its own.
 */
package app.ads2;

public final class EmptyMarker implements Marker2 {
}
