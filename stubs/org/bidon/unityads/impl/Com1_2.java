/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.unityads.impl;

import com.unity3d.services.banners.BannerView;

/** The Unity banner view's listener for one adapter. */
public class Com1_2 implements BannerView.IListener {
    public final com2_2 adapter;

    public Com1_2(com2_2 adapter) {
        this.adapter = adapter;
    }
}
