package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.dnd.DndEditViewModel;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.DndEntity;

/**
 * The binding of layout fragment_dnd_edit, the do-not-disturb schedule editor (DndEditFragment):
 * toolbar, the name field, the start and end times (each a field with its picker button), the
 * seven day buttons (tags 1 to 7: the place of the day in the locale's week), the schedule's
 * switches (enabled; calls, notifications and Bluetooth while it runs) and the action button. The
 * name and the switches are bound both ways to the view model's entity.
 */
public class FragmentDndEditBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextInputLayout nameInputLayout;
    public final EditText nameText;
    public final TextInputLayout startTimeInputLayout;
    public final EditText startTimeText;
    public final Button startTimeButton;
    public final TextInputLayout endTimeInputLayout;
    public final EditText endTimeText;
    public final Button endTimeButton;
    public final ToggleButton dayButton1;
    public final ToggleButton dayButton2;
    public final ToggleButton dayButton3;
    public final ToggleButton dayButton4;
    public final ToggleButton dayButton5;
    public final ToggleButton dayButton6;
    public final ToggleButton dayButton7;
    public final CompoundButton enabledSwitch;
    public final CompoundButton callSwitch;
    public final CompoundButton notificationSwitch;
    public final CompoundButton bluetoothSwitch;
    public final Button actionButton;
    public DndEditViewModel viewModel;

    public FragmentDndEditBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        nameInputLayout = root.findViewById(R.id.name_input_layout);
        nameText = root.findViewById(R.id.name_text);
        startTimeInputLayout = root.findViewById(R.id.start_time_input_layout);
        startTimeText = root.findViewById(R.id.start_time_text);
        startTimeButton = root.findViewById(R.id.start_time_button);
        endTimeInputLayout = root.findViewById(R.id.end_time_input_layout);
        endTimeText = root.findViewById(R.id.end_time_text);
        endTimeButton = root.findViewById(R.id.end_time_button);
        dayButton1 = root.findViewById(R.id.day_button_1);
        dayButton2 = root.findViewById(R.id.day_button_2);
        dayButton3 = root.findViewById(R.id.day_button_3);
        dayButton4 = root.findViewById(R.id.day_button_4);
        dayButton5 = root.findViewById(R.id.day_button_5);
        dayButton6 = root.findViewById(R.id.day_button_6);
        dayButton7 = root.findViewById(R.id.day_button_7);
        enabledSwitch = root.findViewById(R.id.enabled_switch);
        callSwitch = root.findViewById(R.id.call_switch);
        notificationSwitch = root.findViewById(R.id.notification_switch);
        bluetoothSwitch = root.findViewById(R.id.bluetooth_switch);
        actionButton = root.findViewById(R.id.action_button);
        nameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                DndEntity entity = entity();
                if (entity != null) {
                    entity.setName(s.toString());
                }
            }
        });
        enabledSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (entity() != null) {
                entity().setEnabled(checked);
            }
        });
        callSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (entity() != null) {
                entity().setEnableCall(checked);
            }
        });
        notificationSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (entity() != null) {
                entity().setEnableNotification(checked);
            }
        });
        bluetoothSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (entity() != null) {
                entity().setEnableBluetooth(checked);
            }
        });
        setRootTag(root);
    }

    private DndEntity entity() {
        return viewModel != null ? (DndEntity) viewModel.entityData.getValue() : null;
    }

    public void setViewModel(DndEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
