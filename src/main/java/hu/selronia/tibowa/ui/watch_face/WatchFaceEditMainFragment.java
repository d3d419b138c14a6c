package hu.selronia.tibowa.ui.watch_face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.selronia.haylou.hello.databinding.FragmentWatchFaceEditMainBinding;
import hu.selronia.tibowa.ui.AdFreeFragment;

import java.lang.ref.WeakReference;

/**
 * The watch face editor: a pager of its two pages, the edit page (WatchFaceEditFragment) and the
 * resource page (WatchFaceEditResourceFragment). Both pages use this fragment's
 * WatchFaceEditViewModel, which reads the face named by the arguments.
 */
public final class WatchFaceEditMainFragment extends AdFreeFragment {
    public FragmentWatchFaceEditMainBinding binding;
    public WatchFaceEditViewModel viewModel;
    public PagerAdapter fragmentAdapter;
    /** Set by the edit page's list when the face could not be read. */
    public boolean watchFaceMissing;

    /** Shows the edit page. */
    public void openEditor() {
        if (binding != null) {
            binding.pager.setCurrentItem(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(WatchFaceEditViewModel.class);
        viewModel.load(getArguments());
        binding = FragmentWatchFaceEditMainBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        fragmentAdapter = new PagerAdapter(this);
        binding.pager.setAdapter(fragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.pager.setAdapter(null);
        }
        fragmentAdapter = null;
        super.onDestroyView();
        binding = null;
    }

    public static class PagerAdapter extends FragmentStateAdapter {
        public WeakReference<WatchFaceEditFragment> editFragmentRef = null;
        public WeakReference<WatchFaceEditResourceFragment> resourceFragmentRef = null;

        public PagerAdapter(final Fragment parentFragment) {
            super(parentFragment);
            // Pages restored with the parent are found again, so the references hold after a
            // recreation too.
            for (final Fragment fragment : parentFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof WatchFaceEditFragment) {
                    editFragmentRef = new WeakReference<>((WatchFaceEditFragment) fragment);
                } else if (fragment instanceof WatchFaceEditResourceFragment) {
                    resourceFragmentRef = new WeakReference<>((WatchFaceEditResourceFragment) fragment);
                }
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @NonNull
        @Override
        public Fragment createFragment(final int position) {
            if (position == 0) {
                final WatchFaceEditFragment edit = new WatchFaceEditFragment();
                editFragmentRef = new WeakReference<>(edit);
                return edit;
            }
            final WatchFaceEditResourceFragment resource = new WatchFaceEditResourceFragment();
            resourceFragmentRef = new WeakReference<>(resource);
            return resource;
        }
    }
}
