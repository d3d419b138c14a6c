package hu.selronia.tibowa.ui.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import app.call.adapter.CallContactsFragment;
import app.call.adapter.CallSettingsFragment;
import app.call.adapter.SettingsActivity;
import app.clicks.ClickRouter;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.databinding.FragmentCallBinding;
import hu.selronia.tibowa.ui.AdFreeFragment;

import net.pubnative.lite.sdk.views.ViewTaskRunnable;

/**
 * The call screen: its contact list and call settings pages in a pager, which take their view
 * model from here, and the button that opens the contacts editor (ClickRouter kind 20; a tap on a
 * contact row clicks it too).
 */
public final class CallMainFragment extends AdFreeFragment {
    public FragmentCallBinding binding;
    public SettingsActivity viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingsActivity.class);
        binding = FragmentCallBinding.inflate(inflater, container, false);
        binding.viewPager.setAdapter(new CallPagerAdapter(this));
        new TabLayoutMediator(binding.tabs, binding.viewPager, (tab, position) -> {
            int title = position == 0 ? R.string.call_tab_contacts : R.string.call_tab_settings;
            tab.setText(title);
        }).attach();
        binding.fab.setOnClickListener(new ClickRouter(this, 20));
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The button is shown once the screen's animation has run (ViewTaskRunnable kind 16).
        getView().postDelayed(new ViewTaskRunnable(this, 16), getResources().getInteger(android.R.integer.config_longAnimTime));
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.fab.setOnClickListener(null);
            binding.viewPager.setAdapter(null);
        }
        binding = null;
        super.onDestroyView();
    }

    /** The call screen's pages: the contact list, then the call settings. */
    public static final class CallPagerAdapter extends FragmentStateAdapter {
        public CallPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? new CallContactsFragment() : new CallSettingsFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
