/* Stand-in for a bundled ironSource Moloco adapter internal (machine-made name); called members only. */
package com.ironsource.adapters.moloco.banner;

/** The adapter has no banner to release. */
public class MolocoBannerAdapter {
    public static void throws_(MolocoBannerAdapter adapter) {
    }
}
