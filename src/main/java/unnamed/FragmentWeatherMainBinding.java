package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_weather_main, the weather screen (WeatherMainFragment): its
 * toolbar and tabs, the forecast/location pager, and the two content groups it hides while no
 * weather is known.
 */
public class FragmentWeatherMainBinding extends ViewDataBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View weatherContent;
    public final View secondaryContent;

    public FragmentWeatherMainBinding(View root) {
        super(root, 0, null);
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        weatherContent = root.findViewById(R.id.weather_content);
        secondaryContent = root.findViewById(R.id.secondary_content);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
