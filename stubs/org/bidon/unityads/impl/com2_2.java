/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.unityads.impl;

import com.unity3d.services.banners.BannerView;

/** The Unity banner adapter: the banner view it loads. */
public class com2_2 {
    public BannerView extends_;
}
