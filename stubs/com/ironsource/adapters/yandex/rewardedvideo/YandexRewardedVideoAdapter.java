/* Stand-in for the LevelPlay (ironSource) Yandex adapter (not in the tree): the posted clean-up drops the ad it holds. */
package com.ironsource.adapters.yandex.rewardedvideo;

public final class YandexRewardedVideoAdapter {
    public Object ad;
    public boolean destroyed;

    public static void default_(YandexRewardedVideoAdapter adapter) {
        adapter.ad = null;
        adapter.destroyed = true;
    }
}
