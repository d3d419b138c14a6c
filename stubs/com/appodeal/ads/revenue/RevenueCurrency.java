/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads.revenue;

/** Revenue currencies. */
public enum RevenueCurrency {
    USD("USD");

    public final String stringValue;

    RevenueCurrency(String stringValue) {
        this.stringValue = stringValue;
    }
}
