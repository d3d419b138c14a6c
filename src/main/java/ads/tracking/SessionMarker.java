/*
 * Empty marker type; TrackingBase casts its instance to a concrete tracker class.
 */
package ads.tracking;

public interface SessionMarker {}
