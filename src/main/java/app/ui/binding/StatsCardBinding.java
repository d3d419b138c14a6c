/*
 * Holds the views of a settings statistics card and a SettingsViewModel2 reference. setViewModel
 * is left abstract, so a concrete subclass supplies how a model is attached. The constructor only
 * stores views and passes the root view, 3 and null to lpt6.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.ui.settings2.SettingsViewModel2;

public abstract class StatsCardBinding extends lpt6 {
    public static final int FLAG_NONE = 0;
    public final MaterialButton actionButton;
    public final MaterialCardView card;
    public final CircularProgressIndicator loader;
    public final CircularProgressIndicator secondaryLoader;
    public final MaterialTextView statusText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final MaterialTextView valueText;
    public SettingsViewModel2 viewModel;

    public abstract void setViewModel(SettingsViewModel2 settingsViewModel2);

    /**
     * The two CircularProgressIndicator arguments are split: the second argument becomes loader
     * and the last becomes secondaryLoader. The four text views go title, subtitle, value, status,
     * and a mix-up among these same-typed arguments still compiles.
     */
    public StatsCardBinding(View view, MaterialCardView materialCardView, CircularProgressIndicator circularProgressIndicator, MaterialTextView materialTextView,
            MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialButton materialButton,
            CircularProgressIndicator circularProgressIndicator2) {
        super(view, 3, null);
        this.card = materialCardView;
        this.loader = circularProgressIndicator;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.valueText = materialTextView3;
        this.statusText = materialTextView4;
        this.actionButton = materialButton;
        this.secondaryLoader = circularProgressIndicator2;
    }
}
