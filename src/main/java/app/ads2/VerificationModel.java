/*
 * Value holder for a verification entry's url, vendor and params, compared, hashed and printed by
 * all three fields.
 */
package app.ads2;

public final class VerificationModel {
    public final String url;
    public final String vendor;
    public final String params;

    public VerificationModel(String url, String vendor, String params) {
        this.url = url;
        this.vendor = vendor;
        this.params = params;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof VerificationModel) {
            VerificationModel other = (VerificationModel) object;
            // All three fields must be non-null, since equals and hashCode call methods on them
            // directly.
            if (this.url.equals(other.url) && this.vendor.equals(other.vendor) && this.params.equals(other.params)) {
                return true;
            }
        }
        return false;
    }
    /**
     * The url hash is multiplied by 31 and combined with vendor through a helper, and then the
     * params hash is added.
     */
    @Override
    public final int hashCode() { return this.params.hashCode() + android.support.v4.media.Com1_2.extends_(this.url.hashCode() * 31, 31, this.vendor); }
    @Override
    public final String toString() { return audio.ErrorFormatter.appendAll("VerificationModel(url=", this.url, ", vendor=", this.vendor, ", params=").append(this.params).append(")").toString(); }
}
