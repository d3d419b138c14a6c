/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads;

/** What the user's consent lets the SDK pass on to a network (the adapters read no member of it here). */
public interface RestrictedData
{
}
