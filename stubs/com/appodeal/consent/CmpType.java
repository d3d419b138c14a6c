/* Stand-in for the Appodeal consent SDK core (not in the tree): the types its UMP bridge is written against. */
package com.appodeal.consent;

/** Which consent platform holds the user's choice. */
public enum CmpType
{
    None,
    Ump
}
