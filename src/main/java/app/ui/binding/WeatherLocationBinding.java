/*
 * Holds the views of a weather location page: a container typed lpt8_2, an enable switch, a
 * divider, edit, delete, add and confirm buttons, a card, the page root and an overlay frame. All
 * are final and set once by the constructor. viewModel, a WeatherViewModel, is a mutable slot the
 * constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.weather.WeatherViewModel;

public abstract class WeatherLocationBinding extends androidx.databinding.lpt6 {
    public static final int INDEX = 0;
    /**
     * Typed as androidx.databinding.lpt8_2, unlike the other fields, which are views.
     */
    public final androidx.databinding.lpt8_2 containerLayout;
    public final MaterialSwitch enabledSwitch;
    public final View divider;
    public final AppCompatImageButton editButton;
    /**
     * editButton and deleteButton share a type and sit next to each other in the constructor, so a
     * swap still compiles.
     */
    public final AppCompatImageButton deleteButton;
    public final FloatingActionButton addButton;
    public final MaterialButton confirmButton;
    public final MaterialCardView cardView;
    /** The page's root (the location page posts the map's late start on it). */
    public final LinearLayout rootLayout;
    /** The frame over the map, hidden once the main weather page asks for a location. */
    public final FrameLayout overlayFrame;
    public WeatherViewModel viewModel;

    public WeatherLocationBinding(final View view, final androidx.databinding.lpt8_2 containerLayout, final MaterialSwitch enabledSwitch, final View divider, final AppCompatImageButton editButton, final AppCompatImageButton deleteButton, final FloatingActionButton addButton, final MaterialButton confirmButton, final MaterialCardView cardView, final LinearLayout rootLayout, final FrameLayout overlayFrame) {
        // Passes 2 as the second base argument, where AlarmRowBinding passes 0 and
        // CardButtonBinding passes 1.
        super(view, 2, null);
        this.containerLayout = containerLayout;
        this.enabledSwitch = enabledSwitch;
        this.divider = divider;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.addButton = addButton;
        this.confirmButton = confirmButton;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.overlayFrame = overlayFrame;
    }
}
