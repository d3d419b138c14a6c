/*
 * Single-method interface that returns a SessionList from its implementation.
 */
package com.appodeal.ads.utils.session;

public interface SessionSource {
    SessionList getSessionData();
}
