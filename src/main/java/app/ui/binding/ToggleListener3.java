package app.ui.binding;

import androidx.databinding.com6_2;
import androidx.lifecycle.u_2;

import settings.SettingsViewModel;

/**
 * Writes the checked state of the switch selected by {@code switchId} back into
 * the matching value of the view model.
 */
public final class ToggleListener3 implements com6_2 {
    /**
     * Selects the switch. Ids 0 to 17 each map to one switch; every other value, including
     * negatives and anything above 17, falls through to the nineteenth switch.
     */
    public final int switchId;
    /**
     * The locals below read this binding through SettingsItemBindingBase. That compiles only while
     * SettingsItemBinding stays assignable to that type.
     */
    public final SettingsItemBinding binding;

    public ToggleListener3(SettingsItemBinding binding, int switchId) {
        this.switchId = switchId;
        this.binding = binding;
    }

    @Override
    public final void package__2() {
        switch (switchId) {
            case 0:
                {
                    // The switch is read before the view model is checked, so the view is read
                    // even when nothing ends up being written.
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionOneSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    // A null view model, or a null value holder inside it, drops the change. The
                    // state is kept nowhere else here, so a toggle made before the view model is
                    // set is not carried into it later.
                    if (viewModel != null) {
                        u_2 optionOneChecked = viewModel.optionOneChecked;
                        if (optionOneChecked != null) {
                            optionOneChecked.strictfp_(checked);
                        }
                    }
                    // Every case ends in return. Without it, control would fall into the next case
                    // and also write the next switch's state into the next value.
                    return;
                }
            case 1:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionTwoSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionTwoChecked = viewModel.optionTwoChecked;
                        if (optionTwoChecked != null) {
                            optionTwoChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            // Cases 2 to 17 repeat the case 0 pattern, each pairing one switch with the value of
            // the same ordinal name. Renaming either side breaks the pairing silently, because
            // nothing here checks that they match.
            case 2:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionThreeSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionThreeChecked = viewModel.optionThreeChecked;
                        if (optionThreeChecked != null) {
                            optionThreeChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 3:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionFourSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionFourChecked = viewModel.optionFourChecked;
                        if (optionFourChecked != null) {
                            optionFourChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 4:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionFiveSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionFiveChecked = viewModel.optionFiveChecked;
                        if (optionFiveChecked != null) {
                            optionFiveChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 5:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionSixSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionSixChecked = viewModel.optionSixChecked;
                        if (optionSixChecked != null) {
                            optionSixChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 6:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionSevenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionSevenChecked = viewModel.optionSevenChecked;
                        if (optionSevenChecked != null) {
                            optionSevenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 7:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionEightSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionEightChecked = viewModel.optionEightChecked;
                        if (optionEightChecked != null) {
                            optionEightChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 8:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionNineSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionNineChecked = viewModel.optionNineChecked;
                        if (optionNineChecked != null) {
                            optionNineChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 9:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionTenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionTenChecked = viewModel.optionTenChecked;
                        if (optionTenChecked != null) {
                            optionTenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 10:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionElevenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionElevenChecked = viewModel.optionElevenChecked;
                        if (optionElevenChecked != null) {
                            optionElevenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 11:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionTwelveSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionTwelveChecked = viewModel.optionTwelveChecked;
                        if (optionTwelveChecked != null) {
                            optionTwelveChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 12:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionThirteenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionThirteenChecked = viewModel.optionThirteenChecked;
                        if (optionThirteenChecked != null) {
                            optionThirteenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 13:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionFourteenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionFourteenChecked = viewModel.optionFourteenChecked;
                        if (optionFourteenChecked != null) {
                            optionFourteenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 14:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionFifteenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionFifteenChecked = viewModel.optionFifteenChecked;
                        if (optionFifteenChecked != null) {
                            optionFifteenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 15:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionSixteenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionSixteenChecked = viewModel.optionSixteenChecked;
                        if (optionSixteenChecked != null) {
                            optionSixteenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 16:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionSeventeenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionSeventeenChecked = viewModel.optionSeventeenChecked;
                        if (optionSeventeenChecked != null) {
                            optionSeventeenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            case 17:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionEighteenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionEighteenChecked = viewModel.optionEighteenChecked;
                        if (optionEighteenChecked != null) {
                            optionEighteenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
            // Catches id 18 and every id not listed above. A new switch needs its own case placed
            // before this one. Otherwise its id lands here and overwrites the nineteenth value
            // with the wrong switch's state.
            default:
                {
                    SettingsItemBindingBase binding = this.binding;
                    boolean checked = binding.optionNineteenSwitch.isChecked();
                    SettingsViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        u_2 optionNineteenChecked = viewModel.optionNineteenChecked;
                        if (optionNineteenChecked != null) {
                            optionNineteenChecked.strictfp_(checked);
                        }
                    }
                    return;
                }
        }
    }
}
