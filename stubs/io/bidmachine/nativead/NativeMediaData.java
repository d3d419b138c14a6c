/* Stand-in for the BidMachine SDK's native ad media data type (the SDK is not in the app): the kind
 * io.bidmachine.nativead.view's media tasks read from their media view. */
package io.bidmachine.nativead;

public interface NativeMediaData {
}
