/* Stand-in for a bundled Appodeal internal (the mediation's record of an ad); called members only. */
package com.appodeal.ads;

/** The mediated ad's network, if known. */
public final class MediationAdInfo {
    public AdNetwork adNetwork;
}
