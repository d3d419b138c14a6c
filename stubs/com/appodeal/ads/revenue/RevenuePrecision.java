/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads.revenue;

/** How exact a reported revenue is. */
public enum RevenuePrecision {
    Exact,
    PublisherDefined,
    Estimated,
    Undefined
}
