package hu.selronia.tibowa.ui.watch_face;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.WeakReference;

import consent2.PrivacyConsentFragment;
import consent2.PrivacyPolicyFragment;

/**
 * The two pages of the privacy screen: the policy, then the ad consent. Each page is held weakly
 * (the screen finds the restored ones among its child fragments).
 */
public final class PrivacyPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    public WeakReference<?> policyRef;
    public WeakReference<?> consentRef;

    public PrivacyPagerAdapter(@NonNull Fragment parent, int kind) {
        super(parent);
        this.kind = kind;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
            policyRef = new WeakReference<>(fragment);
            return fragment;
        }
        PrivacyConsentFragment fragment = new PrivacyConsentFragment();
        consentRef = new WeakReference<>(fragment);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
