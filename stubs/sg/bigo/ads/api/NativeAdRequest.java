/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

public final class NativeAdRequest extends AdRequest
{
    NativeAdRequest(String slotId, AdSize[] adSizes)
    {
        super(slotId, adSizes);
    }

    public static final class Builder
    {
        private String slotId;
        private AdSize[] adSizes = new AdSize[0];

        public Builder withSlotId(String slotId)
        {
            this.slotId = slotId;
            return this;
        }

        public NativeAdRequest build()
        {
            return new NativeAdRequest(slotId, adSizes);
        }
    }
}
