/*
 * Declares what a UI manager needs from its host: lifecycle ownership, an active flag setter,
 * activity, context and root view lookups, and the MainActivity.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import hu.selronia.haylou.hello.ui.main.MainActivity;

/**
 * Host interface for UI managers.
 */
public interface UiHost extends androidx.lifecycle.LifecycleOwner {
    void setActive(boolean active);
    FragmentActivity getActivity();
    FragmentActivity requireActivity();
    Context getContext();
    View getView();
    MainActivity getMainActivity();
}
