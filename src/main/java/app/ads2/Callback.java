/*
 * Interface declaring no methods, so implementing it adds no obligations.
 */
package app.ads2;

public interface Callback {
}
