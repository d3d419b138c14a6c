/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

/** The parameters of an MREC (300x250) request. */
public interface UnifiedMrecParams extends UnifiedViewAdParams
{
}
