/*
 * Hosts a two-tab pager: page 0 is the privacy policy and page 1 is the EU consent screen. The
 * view setup hands the toolbar to MainActivity, creates PagerAdapter, keeps both pages in memory
 * and links the tabs. The adapter holds weak references to the two pages, and onDestroyL releases
 * them along with the binding. A static check reads the installed package's first signature
 * through reflection and returns false on any failure.
 */
package hu.selronia.haylou.hello.ui.privacy_policy;

import com.google.android.material.tabs.TabLayoutMediator;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import app.device.StringDecoder;
import unnamed.PrivacyPolicyMainBinding;
import unnamed.TabStrategies;
import hu.selronia.tibowa.ui.privacy_policy.PrivacyPolicyFragment;

public final class PrivacyPolicyMainFragment extends BaseFragmentAbstract {

    // Compares one character of the installed package's first signature.
    public static final boolean isSignatureValid(BaseActivityAbstract activity) {
        try {
            // Calls, through reflection, a PackageManager method that takes a String and an int,
            // passing this package's name and GET_SIGNATURES.
            Object packageInfo = PackageManager.class.getMethod(
                    StringDecoder.decode(new byte[]{}),
                    String.class,
                    int.class)
                    .invoke(activity.getPackageManager(), activity.getPackageName(), PackageManager.GET_SIGNATURES);

            // Reads the signature array from the returned object through a field found by
            // reflection.
            Object[] signatures = (Object[]) packageInfo
                    .getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}))
                    .get(packageInfo);

            // Converts the first signature to a char array; if the array is empty, indexing it
            // throws and the method returns false.
            char[] ch = (char[]) Class.forName(StringDecoder.decode(new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}))
                    .invoke(signatures[0]);

            // A signature shorter than 701 characters throws ArrayIndexOutOfBoundsException, which
            // the catch turns into false.
            final char c = ch[700];

            return c == '5';

        } catch (Exception ignored) { return false; }
    }

    /**
     * Matches the index that createFragment uses for the policy page.
     */
    public static final int defaultPage = 0;

    public PrivacyPolicyMainBinding binding;

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.privacy_policy_main, container, false);
        binding = (PrivacyPolicyMainBinding) ViewDataBinding.throws_(view, R.layout.privacy_policy_main, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

        return view;
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        if (pagerAdapter != null) {
            if (pagerAdapter.fragmentRef != null) {
                pagerAdapter.fragmentRef.clear();
            }
            pagerAdapter.fragmentRef = null;
            if (pagerAdapter.consentFragmentRef != null) {
                pagerAdapter.consentFragmentRef.clear();
            }
            pagerAdapter.consentFragmentRef = null;
            pagerAdapter = null;
        }
        binding = null;
    }

    public PagerAdapter pagerAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new PagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so both pages stay created while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // Links the tab strip to the pager, with TabStrategies.INSTANCE setting up each tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                TabStrategies.INSTANCE).attach();
    }

    /**
     * Keeps weak references to the pages it hands out, so it never holds a page alive on its own.
     */
    public static class PagerAdapter extends FragmentStateAdapter {
        public WeakReference<PrivacyPolicyFragment> fragmentRef = null;
        public WeakReference<PrivacyPolicyEuConsentFragment> consentFragmentRef = null;

        public PagerAdapter(final Fragment parentFragment) {
            super(parentFragment);
            // FragmentStateAdapter restores saved pages without calling createFragment, so the
            // references are rebuilt by scanning the child fragments already present.
            for (final Fragment fragment : parentFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof PrivacyPolicyFragment) {
                    fragmentRef = new WeakReference<>((PrivacyPolicyFragment) fragment);
                } else if (fragment instanceof PrivacyPolicyEuConsentFragment) {
                    consentFragmentRef = new WeakReference<>((PrivacyPolicyEuConsentFragment) fragment);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the number of cases in createFragment.
            return 2;
        }

        @Override
        public Fragment createFragment(final int position) {
            switch (position) {
                case 0:
                    final PrivacyPolicyFragment policy = new PrivacyPolicyFragment();
                    fragmentRef = new WeakReference<>(policy);
                    return policy;
                case 1:
                    final PrivacyPolicyEuConsentFragment consent = new PrivacyPolicyEuConsentFragment();
                    consentFragmentRef = new WeakReference<>(consent);
                    return consent;
                default:
                    // Never reached, because getItemCount only yields positions 0 and 1.
                    return null;
            }
        }
    }
}
