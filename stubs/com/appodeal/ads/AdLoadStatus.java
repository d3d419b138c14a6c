/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads;

/** How one network's load ended, as the SDK reports it. */
public enum AdLoadStatus
{
    Successful,
    NoFill,
    TimeOutReached,
    Exception,
    UndefinedAdapter,
    IncorrectAdunit,
    InvalidAssets,
    Unrecognized,
    Canceled,
    IncorrectCreative
}
