/* Stand-in for the Moloco SDK's impression-level revenue record (in no file of the tree); the tree only
 * passes records on to a provider's revenue events and reads none of their members. */
package com.moloco.sdk.internal.ilrd;

public final class IlrdData {
}
