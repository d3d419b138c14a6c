/*
 * Shows the privacy screen as a tabbed pager with every ad type switched off, and offers a static
 * integrity check for the hosting activity. onCreateView inflates the layout, checks that every
 * required view is present and keeps the pager and tabs in a PagerTabsBinding. onViewCreated then
 * builds a PrivacyPagerAdapter, hands it any policy or consent child fragments the child fragment
 * manager already holds, and links the tabs to the pager. onDestroyView clears the adapter's weak
 * references before the binding is dropped, so the binding is only usable between those two
 * callbacks.
 */
package hu.selronia.tibowa.ui.privacy_policy;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.AppState;
import app.device.StringDecoder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import binding.PagerTabsBinding;

import app.ads2.AdEventHandler;
import app.ads2.ViewFinder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.watch_face.PrivacyPagerAdapter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import app.callbacks2.CallbackAdapter;

import unnamed.TabStrategies;

import consent2.PrivacyConsentFragment;
import consent2.PrivacyPolicyFragment;

public final class PrivacyPolicyMainFragment extends AdFragment {
    public PagerTabsBinding binding;
    public PrivacyPagerAdapter pagerAdapter;

    /**
     * Runs a chain of reflective package, class, asset and signature probes and returns true only
     * if every one passes and the final character comparison matches. Any probe that finds a
     * mismatch or throws returns false. The package and flag probes also call
     * settings.update(null, null) first, while the class and asset probes return false without
     * touching settings.
     */
    public static final boolean isAppTampered(final BaseActivityAbstract activity) {
        try {
            // Looks up a (String, int) method on a class whose name is decoded at runtime and
            // calls it on the package manager with this package name and flag 0; any failure here
            // lands in the catch below.
            final Method query = Class.forName(StringDecoder.decode(9, new byte[]{})).getMethod(StringDecoder.decode(9, new byte[]{}), String.class, int.class);
            final Object result = query.invoke(activity.getPackageManager(), activity.getPackageName(), 0);
            final Object fieldValue = result.getClass().getField(AppPreferences.decode(2, new byte[]{})).get(result);
            // Reads the same field as fieldValue, but calls toString directly, so a null field
            // throws here and is handled by the catch.
            final String fieldText = result.getClass().getField(AppPreferences.decode(2, new byte[]{})).get(result).toString();
            // Because && binds tighter than ||, the application-class equality test applies even
            // when fieldValue is null.
            if (fieldValue != null && !AppContext.instance.getClass().getCanonicalName().contains(fieldValue.toString())
                    || !AppContext.instance.getClass().equals(activity.getApplication().getClass())) {
                AppState.INSTANCE.settings.update(null, null);
                return false;
            }
            // Both the field text and the package of the AppContext singleton must start with the
            // same expected prefix.
            if (!fieldText.startsWith(StringDecoder.expectedPrefix)
                    || !AppContext.instance.getClass().getPackage().getName().startsWith(StringDecoder.expectedPrefix)) {
                AppState.INSTANCE.settings.update(null, null);
                return false;
            }
        } catch (final Exception ignored) {
            // Any reflection or lookup error counts as a failure and resets settings the same way
            // as an explicit mismatch.
            AppState.INSTANCE.settings.update(null, null);
            return false;
        }

        // Finding any of these classes fails the check
        try {
            // A successful lookup means the class exists, so reaching the return fails the check;
            // ClassNotFoundException is the passing path and is swallowed.
            Class.forName(StringDecoder.firstSuspectClass);
            return false;
        } catch (Exception ignored) {
        }

        try {
            Class.forName(StringDecoder.secondSuspectClass);
            return false;
        } catch (Exception ignored) {
        }

        try {
            // These lookups pass initialize=false, so a class that is found is not initialised,
            // and they search the activity's class loader.
            Class.forName(StringDecoder.thirdSuspectClass, false, activity.getClass().getClassLoader());
            return false;
        } catch (Exception ignored) {
        }

        try {
            Class.forName(StringDecoder.fourthSuspectClass, false, activity.getClass().getClassLoader());
            return false;
        } catch (Exception ignored) {
        }

        try {
            Class.forName(StringDecoder.fifthSuspectClass, false, activity.getClass().getClassLoader());
            return false;
        } catch (Exception ignored) {
        }

        try {
            // This last class probe searches the system class loader instead.
            Class.forName(StringDecoder.sixthSuspectClass, false, ClassLoader.getSystemClassLoader());
            return false;
        } catch (Exception ignored) {
        }

        try {
            // A non-empty listing of this asset directory fails the check; a null or empty
            // listing, or an exception, lets the check continue.
            final String[] assetNames = activity.getAssets().list(StringDecoder.suspectAssetDir);
            if (assetNames != null && assetNames.length > 0) {
                return false;
            }
        } catch (Exception ignored) {
        }

        try {
            final Method lookup = PackageManager.class.getMethod(StringDecoder.decode(10, new byte[]{}), String.class, int.class);
            final Object info = lookup.invoke(activity.getPackageManager(), activity.getPackageName(), PackageManager.GET_SIGNATURES);

            final Object[] entries = (Object[]) info.getClass().getDeclaredField(StringDecoder.decode(10, new byte[]{})).get(info);
            // Only the first entry is examined; an empty array throws, and the outer catch returns
            // false.
            final Object firstEntry = entries[0];
            final char[] chars = (char[]) Class.forName(StringDecoder.decode(10, new byte[]{})).getDeclaredMethod(StringDecoder.decode(10, new byte[]{})).invoke(firstEntry);

            final ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
            final int bits = appInfo.getClass().getField(AppPreferences.decode(7, new byte[]{})).getInt(appInfo);

            // Tests bit 1 (value 2) of that integer field. For example, bits = 6 gives (6 >> 1) &
            // 1 = 1, which fails and resets settings, while bits = 4 gives 0 and continues.
            if (((bits >> 1) & 1) != 0) {
                AppState.INSTANCE.settings.update(null, null);
                return false;
            }

            // The verdict compares index 700 of the char data with the first character of a string
            // resource; fewer than 701 chars or an empty string throws, which yields false.
            final char expectedChar = activity.getString(2132018251).charAt(0);
            return chars[700] == expectedChar;
        } catch (final Exception ignored) {
            return false;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_privacy_policy_main, container, false);
        // i always holds the ID of the last lookup, so when a view is missing the message below
        // names that exact view.
        int i = R.id.app_bar_privacy_policy;
        final AppBarLayout topAppBar = (AppBarLayout) ViewFinder.findChildViewById(i, view);
        if (topAppBar != null) {
            i = R.id.app_bar_background_image;
            final AppCompatImageView appBarBackgroundImage = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
            if (appBarBackgroundImage != null) {
                i = R.id.collapsing_toolbar_privacy_policy;
                final CollapsingToolbarLayout collapseToolbar = (CollapsingToolbarLayout) ViewFinder.findChildViewById(i, view);
                if (collapseToolbar != null) {
                    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    i = R.id.logo_privacy_policy;
                    final ViewPager2 logoPrivacyPolicy = (ViewPager2) ViewFinder.findChildViewById(i, view);
                    if (logoPrivacyPolicy != null) {
                        i = R.id.pp_tabs;
                        final TabLayout ppTabs = (TabLayout) ViewFinder.findChildViewById(i, view);
                        if (ppTabs != null) {
                            i = R.id.toolbar;
                            final MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(i, view);
                            if (toolbar != null) {
                                // Only the pager and tab layout go into the binding; the app bar,
                                // image, collapsing toolbar and toolbar are checked for presence
                                // but not kept.
                                this.binding = new PagerTabsBinding(coordinatorLayout, logoPrivacyPolicy, ppTabs);
                                return coordinatorLayout;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        CallbackAdapter.throwNullPointer("Missing required view with ID: " + view.getResources().getResourceName(i));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Both weak references are cleared and nulled before the adapter is dropped, so no
        // fragment link outlives the view. The binding is nulled last, after super.
        if (pagerAdapter != null) {
            if (pagerAdapter.policyRef != null) {
                pagerAdapter.policyRef.clear();
                pagerAdapter.policyRef = null;
            }

            if (pagerAdapter.consentRef != null) {
                pagerAdapter.consentRef.clear();
                pagerAdapter.consentRef = null;
            }

            pagerAdapter = null;
        }
        super.onDestroyView();
        binding = null;
    }

    /**
     * All three ad kinds are disabled for this screen.
     */
    @Override
    public final boolean isBannerEnabled() {
        return false;
    }

    @Override
    public final boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public final boolean isNativeEnabled() {
        return false;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built on every view creation. The loop records any policy or consent
        // fragments already in the child fragment manager as weak references; if several of one
        // type exist, the last one wins.
        pagerAdapter = new PrivacyPagerAdapter(this, 4);
        for (final Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyPolicyFragment) {
                pagerAdapter.policyRef = new WeakReference<>(fragment);
            } else if (fragment instanceof PrivacyConsentFragment) {
                pagerAdapter.consentRef = new WeakReference<>(fragment);
            }
        }
        ((ViewPager2) binding.primary).setAdapter(pagerAdapter);

        // ViewPager2's first child is its internal RecyclerView; the instanceof guard skips the
        // cache setting if the child is anything else.
        final View child = ((ViewPager2) binding.primary).getChildAt(0);
        if (child instanceof RecyclerView) {
            final RecyclerView rv = (RecyclerView) child;
            rv.setItemViewCacheSize(2);
        }

        ((ViewPager2) binding.primary).setOffscreenPageLimit(1);

        ((ViewPager2) binding.primary).setPageTransformer(new AdEventHandler());

        // Bind the TabLayout to the ViewPager2
        new TabLayoutMediator((TabLayout) binding.secondary, (ViewPager2) binding.primary, false, TabStrategies.INSTANCE).attach();
    }
}
