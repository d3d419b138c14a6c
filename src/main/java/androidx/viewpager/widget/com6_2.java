/*
 * Listener for page scroll progress, scroll-state changes and page selection by position.
 */
package androidx.viewpager.widget;

public interface com6_2 {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
