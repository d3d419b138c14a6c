/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads.utils.debug;

/** One row of the debug screen's network list. */
public final class com7 {
    public final String name;
    public final String status;
    public final String version;
    public final int position;
    public final String ecpm;
    public final int index;
    public final boolean flag;

    public com7(String name, String status, String version, int position, String ecpm, int index, boolean flag) {
        this.name = name;
        this.status = status;
        this.version = version;
        this.position = position;
        this.ecpm = ecpm;
        this.index = index;
        this.flag = flag;
    }
}
