/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

/** The parameters of a request shown in a view (banner or MREC). */
public interface UnifiedViewAdParams extends UnifiedAdParams
{
}
