/* Stand-in for the bundled VAST library's processing result (machine-made name); called members only. */
package shared;

/** What processing a VAST document gave: the ad (null when none) or the VAST error code. */
public final class AppContext2 {
    public final int kind;
    public Object vastAd;
    public Object errorCode;

    public AppContext2(int kind) {
        this.kind = kind;
    }
}
