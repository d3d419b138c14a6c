package unnamed;

import com.google.android.material.button.MaterialButton;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/** The first toggle, once checked, shows the activity fetch time (the second toggle shows the pulse one). */
public final class SetupToggleListener implements MaterialButton.OnCheckedChangeListener {
    private final MainFragment fragment;

    public SetupToggleListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(MaterialButton button, boolean isChecked) {
        if (isChecked && fragment.binding != null) {
            fragment.binding.secondToggleButton.setChecked(false);
            fragment.binding.firstIcon.setVisibility(android.view.View.VISIBLE);
            fragment.binding.secondIcon.setVisibility(android.view.View.GONE);
        }
    }
}
