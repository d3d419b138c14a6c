/*
 * Describes the banner ad format: the shared BANNER instance passes its label, fetch and show
 * request types and the number 16 to AbstractOptions, while equality treats every BannerFormat as
 * the same.
 */
package app.ads2;

import adtype.AdRequestType;

public final class BannerFormat extends AbstractOptions {

    public static final BannerFormat BANNER = new BannerFormat("Banner",
            AdRequestType.BANNER_GET,
            AdRequestType.BANNER_SHOW,
            16);

    public BannerFormat(String format, AdRequestType getRequest, AdRequestType showRequest, int value) {
        super(format, getRequest, showRequest, value);
    }

    @Override
    public String toString() {
        // Returns a fixed label, not the format string passed to the constructor.
        return "Banner";
    }

    /**
     * Every BannerFormat equals every other regardless of fields, so hashCode returns one
     * constant to stay consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BannerFormat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 312973325;
    }
}
