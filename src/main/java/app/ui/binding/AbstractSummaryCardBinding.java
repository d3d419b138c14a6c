/*
 * Declares the title, card and value views of a summary card plus a nullable SettingsViewModel2
 * item. setItem is left abstract, so a subclass decides how the item reaches the views. It passes
 * 1 as the second lpt6 argument, where the pulse and blood-oxygen bindings pass 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.settings2.SettingsViewModel2;

public abstract class AbstractSummaryCardBinding extends lpt6 {

    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialTextView valueView;

    @Nullable
    public SettingsViewModel2 item;

    public AbstractSummaryCardBinding(
            @NonNull View root,
            @NonNull MaterialCardView cardView,
            @NonNull MaterialTextView titleView,
            @NonNull MaterialTextView valueView
    ) {
        super(root, 1, null);
        this.titleView = titleView;
        this.cardView = cardView;
        this.valueView = valueView;
    }

    public abstract void setItem(@Nullable SettingsViewModel2 item);

    public static final int DEFAULT_ID = 0;
}
