/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine;

import ads.pricing.PricingListener;

/** An auction's response; break_ is the pricing listener it reports to until it is destroyed. */
public class lpt3 {
    public PricingListener break_;
}
