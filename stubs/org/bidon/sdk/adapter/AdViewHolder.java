/* Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only. */
package org.bidon.sdk.adapter;

import android.view.View;

/** The view an adapter's banner is shown in. */
public class AdViewHolder {
    public final View networkAdview;

    public AdViewHolder(View networkAdview) {
        this.networkAdview = networkAdview;
    }
}
