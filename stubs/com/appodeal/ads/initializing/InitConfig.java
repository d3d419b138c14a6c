/* Stand-in for the Appodeal SDK's initialization settings (the SDK's core is not in the tree); called members only
 * (none: the targeting holder only keeps it). */
package com.appodeal.ads.initializing;

public final class InitConfig
{
}
