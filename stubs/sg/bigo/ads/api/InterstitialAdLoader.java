/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public final class InterstitialAdLoader extends AbstractAdLoader<InterstitialAdRequest>
{
    InterstitialAdLoader(AdLoadListener listener)
    {
        super(listener);
    }

    public static final class Builder
    {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener)
        {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build()
        {
            return new InterstitialAdLoader(listener);
        }
    }
}
