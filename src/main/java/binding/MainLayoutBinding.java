package binding;

import android.view.View;

/**
 * The views of a small layout found by id, kept together (the rewarded ad dialog's countdown:
 * root, primary and secondary text, progress bar, spinner). kind tells which layout they came from.
 */
public final class MainLayoutBinding {
    public final View root;
    public final View primaryText;
    public final View secondaryText;
    public final View progressBar;
    public final View spinner;
    public final int kind;

    public MainLayoutBinding(View root, View primaryText, View secondaryText, View progressBar, View spinner, int kind) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.kind = kind;
    }
}
