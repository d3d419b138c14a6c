package unnamed;

import com.google.android.material.button.MaterialButton;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/** The second toggle, once checked, shows the pulse fetch time instead of the activity one. */
public final class AlternateToggleListener implements MaterialButton.OnCheckedChangeListener {
    private final MainFragment fragment;

    public AlternateToggleListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(MaterialButton button, boolean isChecked) {
        if (isChecked && fragment.binding != null) {
            fragment.binding.firstToggleButton.setChecked(false);
            fragment.binding.secondIcon.setVisibility(android.view.View.VISIBLE);
            fragment.binding.firstIcon.setVisibility(android.view.View.GONE);
        }
    }
}
