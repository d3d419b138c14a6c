/* Stand-in for a bundled ironSource Verve adapter internal; called members only. */
package com.ironsource.adapters.verve.banner;

public class VerveBannerAdListener {
}
