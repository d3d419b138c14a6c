/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads;

/** What one network's adapter needs to start that network's SDK; each adapter has its own. */
public interface InitializeParams
{
}
