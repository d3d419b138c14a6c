/*
 * Interface with no members, so implementing it adds no behaviour.
 */
package app.ads2;

public interface Marker2 {
}
