/*
 * Runnable serving the touch fragment in two modes chosen by kind. Kind 0 navigates to the
 * auto-detect screen and passes an int "message" argument. It does this only while the fragment
 * has a view model and a binding and is at least RESUMED, so a task that runs late does nothing.
 * Any other kind shows the card and header views and clears the main activity's loading state.
 */
package app.touch.tasks;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.ImageDetailBindingBase;

import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

import java.util.HashMap;

public final class TouchFragmentTask implements Runnable {
    public final int kind;
    public final TouchFunctionFragment fragment;

    public TouchFragmentTask(TouchFunctionFragment touchFunctionFragment, int i) {
        this.kind = i;
        this.fragment = touchFunctionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TouchFunctionFragment touchFunctionFragment = this.fragment;
                if (touchFunctionFragment.viewModel != null && touchFunctionFragment.binding != null) {
                    if (touchFunctionFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        touchFunctionFragment.navigated = true;
                        NavController navController = NavHostFragment.findNavController(touchFunctionFragment);
                        HashMap<String, Object> arguments = new HashMap<>();
                        arguments.put("message", 2132017662);
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("message")) {
                            bundle.putInt("message", (Integer) arguments.get("message"));
                        }
                        // No NavOptions or navigator extras are passed, so the action's own
                        // defaults apply.
                        navController.navigate(R.id.action_TouchFunctionFragment_to_AutoDetectFragment, bundle, null, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                TouchFunctionFragment touchFunctionFragment2 = this.fragment;
                // These guards drop the update if the fragment is detached or its binding is gone,
                // for example when the view was destroyed before this task ran.
                if (touchFunctionFragment2.getActivity() != null) {
                    ImageDetailBindingBase imageDetailBindingBase = touchFunctionFragment2.binding;
                    if (imageDetailBindingBase != null) {
                        View view = imageDetailBindingBase.cardView;
                        if (view != null) {
                            // 0 is View.VISIBLE.
                            view.setVisibility(0);
                            ((View) touchFunctionFragment2.binding.headerBinding.rootView).setVisibility(0);
                            ((MainActivity) touchFunctionFragment2.requireActivity()).setLoading(false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
