/*
 * Two-valued session status, ReadyToUse or NeedToStartNew, carrying no data.
 */
package com.appodeal.ads.utils.session;

public enum SessionState {
    ReadyToUse,
    NeedToStartNew;

    SessionState()  {

    }

}
