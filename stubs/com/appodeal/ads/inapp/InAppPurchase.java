/* Stand-in for the Appodeal SDK core (not in the tree): an in-app purchase as the app hands it to the SDK for
 * validation; called members only (none). */
package com.appodeal.ads.inapp;

public final class InAppPurchase {
}
