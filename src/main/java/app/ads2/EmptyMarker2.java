package app.ads2;

/**
 * Marker interface; it carries no operations or state.
 */
public interface EmptyMarker2 {}
