/*
 * Marker interface with no methods, so implementing it imposes no contract.
 */
package app.ads2;

public interface Callback2 {
}
