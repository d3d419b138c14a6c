package app.marker;

/**
 * An object that does nothing; used as a marker.
 *
 */
public final class Marker2 { }
