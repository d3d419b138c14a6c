/*
 * Value holder pairing a banner ViewGroup with its width and height. Equality, hashing and text
 * all use the three fields, so two instances match only when the views are equal and both sizes
 * agree.
 */
package app.ads2;

import android.view.ViewGroup;

public final class AdUnitBannerData {
public final ViewGroup bannerView;
public final int bannerWidth;
public final int bannerHeight;

public AdUnitBannerData(ViewGroup bannerView, int bannerWidth, int bannerHeight) {
this.bannerView = bannerView;
this.bannerWidth = bannerWidth;
this.bannerHeight = bannerHeight;
}

public final boolean equals(Object o) {
if(this != o) {
if(o instanceof AdUnitBannerData) {
// bannerView is dereferenced directly here and in hashCode, so it must not be null.
if(this.bannerView.equals(((AdUnitBannerData)o).bannerView) && this.bannerWidth == ((AdUnitBannerData)o).bannerWidth && this.bannerHeight == ((AdUnitBannerData)o).bannerHeight) {
return true;
}
}

return false;
}

return true;
}

public final int hashCode() {
// Uses a standard multiplier-31 fold. For example, a view hash of 1 with width 320 and height 50
// gives (1*31+320)*31+50 = 10931.
return (this.bannerView.hashCode() * 31 + this.bannerWidth) * 31 + this.bannerHeight;
}

public final String toString() {
return "AdUnitBannerData(bannerView=" + this.bannerView + ", bannerWidth=" + this.bannerWidth + ", bannerHeight=" + this.bannerHeight + ")";
}
}
