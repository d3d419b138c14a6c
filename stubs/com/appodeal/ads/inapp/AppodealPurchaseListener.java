/* Stand-in for the Appodeal SDK core (not in the tree): the app's purchase listener that the analytics reporter
 * keeps; called members only (none). */
package com.appodeal.ads.inapp;

public interface AppodealPurchaseListener {
}
