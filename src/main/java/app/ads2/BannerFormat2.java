package app.ads2;

import adtype.AdRequestType;

public final class BannerFormat2 extends AbstractOptions {

    /**
     * Shared instance pairing the banner get and show request types.
     */
    public static final BannerFormat2 BANNER = new BannerFormat2("Banner",
            AdRequestType.BANNER_GET,
            AdRequestType.BANNER_SHOW,
            16);

    public BannerFormat2(String format, AdRequestType getRequest, AdRequestType showRequest, int value) {
        super(format, getRequest, showRequest, value);
    }

    @Override
    public String toString() {
        return "Banner";
    }

    /**
     * Every BannerFormat2 equals every other regardless of fields, so hashCode returns one
     * constant to stay consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BannerFormat2)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 312973325;
    }
}
