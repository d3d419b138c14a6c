/* Stand-in for the BidMachine SDK's ad content type; called members only. */
package io.bidmachine;

/** What an ad may show. */
public enum AdContentType {
    Static
}
