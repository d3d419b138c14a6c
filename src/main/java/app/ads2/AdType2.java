/*
 * Enumerates ad formats, each carrying a fixed numeric id equal to its declaration order.
 */
package app.ads2;

public enum AdType2 {
    INTERSTITIAL(0),
    INTERSTITIAL_VIDEO(1),
    INTERSTITIAL_REWARD_VIDEO(2),
    BANNER(3),
    NONE(4);

    public final int typeId;

    AdType2(int typeId) {
        this.typeId = typeId;
    }

}
