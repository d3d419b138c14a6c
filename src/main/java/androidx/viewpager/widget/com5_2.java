package androidx.viewpager.widget;

/**
 * Listener interface that receives a ViewPager and two PagerAdapter instances in one callback.
 */
public interface com5_2 {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2);
}
