/* Stand-in for a bundled enum (machine-made name, in no file) that AdResponseUtils.fromString looks up by its key; called members only. */
package com.appodeal.ads.initializing;

/** The constants by their key a; there are none here, so every lookup finds nothing. */
public enum com7 {
    ;

    public final String a;

    com7(String a) {
        this.a = a;
    }
}
