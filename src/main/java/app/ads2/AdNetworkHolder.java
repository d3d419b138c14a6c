/*
 * Declares an empty interface, so implementing it requires no methods at all.
 */
package app.ads2;

public interface AdNetworkHolder {

}
