/* Stand-in for Play services' clock interface. */
package com.google.android.gms.common.util;

/** Tells the time. */
public interface Clock {
    long currentTimeMillis();
}
