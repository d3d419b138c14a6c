/* Stand-in for a Start.io SDK minified state holder: b sets its flag. */
package com.startapp.sdk.adsbase;

public final class c_2 {
    public boolean flag;

    public void b(boolean value) {
        flag = value;
    }
}
