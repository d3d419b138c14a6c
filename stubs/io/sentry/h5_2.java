package io.sentry;

/** Stand-in for the crash reporter's before-breadcrumb callback: returns the breadcrumb to keep, or null
 *  to drop it. */
public interface h5_2 {
    com7 interface_(com7 breadcrumb, r_2 hint);
}
