package hu.selronia.haylou.hello.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.device.AppContext;
import app.device.AppPreferences;

/**
 * Base of the older screens. Each screen answers the four flags x, u, v, w, and gets the lifecycle
 * of its view as onStartL, onResumeL, onPauseL, onStopL and onDestroyL (the view's start to its
 * destruction, so a screen drops its binding in onDestroyL).
 */
public abstract class BaseFragmentAbstract extends Fragment {

    private final DefaultLifecycleObserver viewLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            onStartL();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            onResumeL();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            onPauseL();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            onStopL();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            onDestroyL();
        }
    };

    public abstract boolean x();

    public abstract boolean u();

    public abstract boolean v();

    public abstract boolean w();

    private final Observer<LifecycleOwner> viewOwnerObserver = new Observer<LifecycleOwner>() {
        @Override
        public void onChanged(LifecycleOwner owner) {
            if (owner != null) {
                owner.getLifecycle().addObserver(viewLifecycleObserver);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // every view this fragment creates reports its lifecycle to the L hooks
        getViewLifecycleOwnerLiveData().observeForever(viewOwnerObserver);
    }

    @Override
    public void onDestroy() {
        getViewLifecycleOwnerLiveData().removeObserver(viewOwnerObserver);
        super.onDestroy();
    }

    /** The app's shared preferences. */
    public final SharedPreferences getPreferences() {
        return AppContext.instance.getPreferences(requireContext());
    }

    /** The app's settings store. */
    public final AppPreferences getSettings() {
        return AppContext.instance.getPreferences();
    }

    /** The app's settings store as AppContext hands it out (the name the screens' helpers call). */
    public final AppPreferences getPrefs() {
        return AppContext.instance.getPreferences();
    }

    /** True only while the view exists, the fragment is added and it is not being removed. */
    public final boolean isViewActive() {
        return getView() != null && isAdded() && !isRemoving();
    }

    public void onStartL() {
    }

    public void onResumeL() {
    }

    public void onPauseL() {
    }

    public void onStopL() {
    }

    public void onDestroyL() {
    }
}
