/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

/** One request: the slot (placement) it is for, and for banners the sizes it takes. */
public class AdRequest
{
    private final String slotId;
    private final AdSize[] adSizes;

    AdRequest(String slotId, AdSize[] adSizes)
    {
        this.slotId = slotId;
        this.adSizes = adSizes;
    }

    public String getSlotId()
    {
        return slotId;
    }

    public AdSize[] getAdSizes()
    {
        return adSizes;
    }
}
