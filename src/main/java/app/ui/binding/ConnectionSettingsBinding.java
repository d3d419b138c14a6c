/*
 * Abstract binding for the connection settings page. It holds fifteen final views passed in by a
 * subclass, plus public viewModel, uiState, password and username fields, and declares setters for
 * the last three that a subclass must implement. inflate builds the
 * fragment_device_settings_connection layout through DataBindingUtil.inflate and returns the
 * result as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;
import app.ui.settings2.SettingsViewModel;

public abstract class ConnectionSettingsBinding extends lpt6 {
    public static final int ZERO;
    /**
     * These fields are public and not final, so a direct assignment bypasses the subclass setters
     * and whatever rebinding they trigger.
     */
    public SettingsViewModel viewModel;
    public DeviceCapabilities uiState;
    public String password;
    public String username;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final MaterialCardView detailCard;
    public final MaterialButton deleteButton;
    public final MaterialCardView optionCard;
    public final MaterialButton optionButton;
    public final MaterialButton optionButtonAlt;
    public final AppCompatCheckedTextView termsCheckedView;
    public final AppCompatCheckedTextView optionCheckedView;
    public final TextInputEditText nameInput;
    public final TextInputLayout inputLayout;
    public final MaterialTextView subtitleView;
    public final MaterialTextView footerView;
    public final MaterialTextView optionTitle;
    public final MaterialTextView titleView;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order differs from field order (saveButton, nameInput, titleView, …), so a
     * subclass must pass views in this order, not the field order above.
     */
    public ConnectionSettingsBinding(View view, MaterialButton saveButton, TextInputEditText nameInput, MaterialTextView titleView, TextInputLayout inputLayout, AppCompatCheckedTextView termsCheckedView, MaterialCardView detailCard, MaterialTextView subtitleView, MaterialButton cancelButton, MaterialButton deleteButton, AppCompatCheckedTextView optionCheckedView, MaterialCardView optionCard, MaterialTextView optionTitle, MaterialButton optionButton, MaterialButton optionButtonAlt, MaterialTextView footerView) {
        super(view, 2, null);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.titleView = titleView;
        this.inputLayout = inputLayout;
        this.termsCheckedView = termsCheckedView;
        this.detailCard = detailCard;
        this.subtitleView = subtitleView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.optionCheckedView = optionCheckedView;
        this.optionCard = optionCard;
        this.optionTitle = optionTitle;
        this.optionButton = optionButton;
        this.optionButtonAlt = optionButtonAlt;
        this.footerView = footerView;
    }
    /**
     * Only uiState, password and username get abstract setters; viewModel has none declared here.
     */
    public abstract void setUiState(DeviceCapabilities uiState);
    public abstract void setPassword(String password);
    public abstract void setUsername(String username);

    /** The connection settings page's layout, bound. */
    public static ConnectionSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so a layout bound to a type other than a
        // ConnectionSettingsBinding fails with ClassCastException at this return; attachToParent
        // is forwarded unchanged.
        return DataBindingUtil.inflate(inflater, hu.selronia.haylou.hello.R.layout.fragment_device_settings_connection, parent, attachToParent);
    }
}
