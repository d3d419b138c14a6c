/* Stand-in for a class of the mediation SDK (org.zaldetra.sdk, not in the tree); called members only. */
package org.zaldetra.sdk.logs.analytic;

public class AdValue {
}
