/* Stand-in for the Bidon SDK (an outside ad network, renamed package in the tree): how exact an ad's reported
 * revenue is; the constants its adapters switch over. */
package org.bidon.sdk.logs.analytic;

public enum Precision {
    Precise,
    Estimated
}
