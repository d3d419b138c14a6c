/* Stand-in for a bundled ViewPager2 internal (machine-made name); called members only. */
package b0;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The pager adapter of fragment pages: extends_ makes the page for a position (createFragment). */
public abstract class com3_2 extends FragmentStateAdapter {

    public com3_2(Fragment fragment) {
        super(fragment);
    }

    public abstract Fragment extends_(int position);

    @Override
    public Fragment createFragment(int position) {
        return extends_(position);
    }
}
