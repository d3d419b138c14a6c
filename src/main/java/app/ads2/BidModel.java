package app.ads2;

/**
 * Represents a bid.
 *
 * @property id The identifier of the bid.
 * @property impid The ID of the impression.
 * @property price The price of the bid.
 * @property burl The bid's URL.
 * @property crid The ID of the creative.
 * @property adm The ad markup.
 * @property mtype The media type.
 * @property ext The extension model.
 */
public final class BidModel {
    public final String id;
    public final String impid;
    public final double price;
    public final String burl;
    public final String crid;
    public final String adm;
    public final int mtype;
    public final ExtensionModel ext;

    /**
     * Every field except price and mtype must be non-null, or equals, hashCode and
     * toString-dependent callers throw NullPointerException.
     */
    public BidModel(String id, String impid, double price, String burl, String crid, String adm, int mtype, ExtensionModel ext) {
        this.id = id;
        this.impid = impid;
        this.price = price;
        this.burl = burl;
        this.crid = crid;
        this.adm = adm;
        this.mtype = mtype;
        this.ext = ext;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BidModel) {
                BidModel that = (BidModel)o;
                // Every field takes part. Double.compare makes NaN equal to NaN and keeps 0.0
                // distinct from -0.0.
                if (this.id.equals(that.id) && this.impid.equals(that.impid) && Double.compare(this.price, that.price) == 0 && this.burl.equals(that.burl) && this.crid.equals(that.crid) && this.adm.equals(that.adm) && this.mtype == that.mtype && this.ext.equals(that.ext)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = (this.id.hashCode() * 31 + this.impid.hashCode()) * 31;
        // Folds the 64 price bits into an int, as Double.hashCode does, so hashing stays
        // consistent with the Double.compare test in equals.
        long priceBits = Double.doubleToLongBits(this.price);
        // Fields are combined left to right with multiplier 31. Int overflow simply wraps.
        result = ((((result + (int)(priceBits ^ priceBits >>> 32)) * 31 + this.burl.hashCode()) * 31 + this.crid.hashCode()) * 31 + this.adm.hashCode()) * 31 + this.mtype;
        result = result * 31 + this.ext.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // adm is printed in full, so output grows with the markup length.
        StringBuilder builder = new StringBuilder("BidModel(id=").append(this.id).append(", impid=").append(this.impid).append(", price=").append(this.price).append(", burl=").append(this.burl);
        String crid = this.crid;
        String adm = this.adm;
        builder = builder.append(", crid=").append(crid).append(", adm=").append(adm);
        int mtype = this.mtype;
        return builder.append(", mtype=").append(mtype).append(", ext=").append(this.ext).append(")").toString();
    }
}
