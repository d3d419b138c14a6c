/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads;

/** What one network needs for one ad request (slot or placement ids); each adapter has its own. */
public interface AdUnitParams
{
}
