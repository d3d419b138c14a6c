/* Stand-in for a class of the myTarget SDK (the SDK is not in the app); called members only. */
package com.my.target.common;

/** The SDK is not in the app: the provider has nothing to refresh. */
public class MyTargetContentProvider {
    public void a() {
    }
}
