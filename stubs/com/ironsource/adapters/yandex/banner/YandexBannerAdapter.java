/* Stand-in for the LevelPlay (ironSource) Yandex adapter (not in the tree): the posted clean-up drops the ad it holds. */
package com.ironsource.adapters.yandex.banner;

public final class YandexBannerAdapter {
    public Object ad;
    public boolean destroyed;

    public static void throws_(YandexBannerAdapter adapter) {
        adapter.ad = null;
        adapter.destroyed = true;
    }
}
