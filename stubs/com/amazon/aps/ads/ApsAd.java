/* Stand-in for the Amazon APS SDK's ad (a bid response's ad); app.ads5.ApsAdTask holds one and calls no member. */
package com.amazon.aps.ads;

public class ApsAd {
}
