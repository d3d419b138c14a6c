/*
 * Groups the views of a notification correction screen with three bindable variables. The views
 * are a switch, three checkboxes for content, regex and title, an empty-state text and a
 * RecyclerView. The variables are a Boolean flag, the NotificationEditViewModel and a LiveData
 * reference. The constructor hands root, 2 and null to lpt6 and stores the views as given; moving
 * values is left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import app.notification.filter.NotificationEditViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public abstract class CorrectionSettingsBinding extends lpt6 {

    @Nullable
    public final MaterialSwitch correctionSwitch;
    @NonNull
    public final MaterialCheckBox correctionContentBox;
    @NonNull
    public final MaterialTextView emptyText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialCheckBox correctionRegexBox;
    @NonNull
    public final MaterialCheckBox correctionTitleBox;

    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    @Nullable
    public Boolean correction;
    /**
     * Null until assigned; nothing in this class reads it or observedLiveData.
     */
    @Nullable
    public NotificationEditViewModel viewModelRef;
    @Nullable
    public androidx.lifecycle.MutableLiveData observedLiveData;

    public CorrectionSettingsBinding(
            @NonNull View root,
            @NonNull MaterialSwitch correctionSwitch,
            @NonNull MaterialCheckBox correctionContentBox,
            @NonNull MaterialTextView emptyText,
            @NonNull RecyclerView list,
            @NonNull MaterialCheckBox correctionRegexBox,
            @NonNull MaterialCheckBox correctionTitleBox
    ) {
        super(root, 2, null);
        this.correctionSwitch = correctionSwitch;
        this.correctionContentBox = correctionContentBox;
        this.emptyText = emptyText;
        this.list = list;
        this.correctionRegexBox = correctionRegexBox;
        this.correctionTitleBox = correctionTitleBox;
    }

    public static final int DEFAULT_ID = 0;
}
