/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package http;

public interface HttpMarker {
}
