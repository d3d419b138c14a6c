/*
 * Copies the checked state of one of nineteen switches in a settings item binding into a matching
 * MutableLiveData of the binding's view model whenever package__2 runs. The switchId fixed at
 * construction picks both the switch and the live data, so one listener instance serves one switch
 * for its whole life. Each case reads the switch first, then looks up the view model and its live
 * data, and drops the write when either is null; nothing is queued for later.
 */
package app.ui.binding;

import androidx.databinding.com6_2;
import androidx.lifecycle.MutableLiveData;

import app.call.adapter.SettingsActivity;

/**
 * Writes the checked state of the switch selected by {@code switchId} back into
 * the matching value of the view model.
 */
public final class CallSettingsCheckedListener implements com6_2 {
    /**
     * Selects the switch. Ids 0 to 17 each map to one switch; every other value, including
     * negatives and anything above 17, falls through to the switch of id 18 (switchNine).
     */
    public final int switchId;
    /**
     * The locals below read this binding through SettingsBindingBase. That compiles only while
     * SettingsItemBinding stays assignable to that type.
     */
    public final SettingsItemBinding binding;

    /**
     * Both arguments are stored without checks, so a null binding fails only later, with a
     * NullPointerException on the first switch read in package__2.
     */
    public CallSettingsCheckedListener(SettingsItemBinding binding, int switchId) {
        this.switchId = switchId;
        this.binding = binding;
    }

    @Override
    public final void package__2() {
        switch (switchId) {
            case 0:
                {
                    SettingsBindingBase binding = this.binding;
                    // The switch state is read before the view model lookup, so it is taken even
                    // when the write is later dropped.
                    boolean checked = binding.switchTen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    // When the binding has no view model, the checked state is discarded, and only
                    // another call to package__2 can send it again.
                    if (viewModel != null) {
                        MutableLiveData optionOneChecked = viewModel.tenthToggle;
                        if (optionOneChecked != null) {
                            // The MutableLiveData is raw, so the boolean is boxed to Boolean and
                            // nothing checks at compile time that observers expect that type;
                            // setValue throws when called off the main thread, so package__2 must
                            // run there.
                            optionOneChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 1:
                {
                    SettingsBindingBase binding = this.binding;
                    // The pairs do not follow the names (switchEleven feeds nineteenthToggle), so
                    // a rename or a new switch must copy the exact pairing from this case list.
                    boolean checked = binding.switchEleven.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionTwoChecked = viewModel.nineteenthToggle;
                        if (optionTwoChecked != null) {
                            optionTwoChecked.setValue(checked);
                        }
                    }
                    return;
                }
            // Cases 2 to 17 repeat the case 0 pattern, each pairing the switch that listener id is
            // attached to in SettingsItemBinding with the value the binding reads for that switch.
            // Renaming either side breaks the pairing silently, because nothing here checks that
            // they match.
            case 2:
                {
                    SettingsBindingBase binding = this.binding;
                    // With switchId 2 and switchTwelve checked, sixteenthToggle receives true; if
                    // the view model's sixteenthToggle is null, nothing is written.
                    boolean checked = binding.switchTwelve.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionThreeChecked = viewModel.sixteenthToggle;
                        if (optionThreeChecked != null) {
                            optionThreeChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 3:
                {
                    SettingsBindingBase binding = this.binding;
                    // Unchecking switchThirteen stores false in eleventhToggle, which is a real
                    // value, unlike the null view model path that stores nothing.
                    boolean checked = binding.switchThirteen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionFourChecked = viewModel.eleventhToggle;
                        if (optionFourChecked != null) {
                            optionFourChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 4:
                {
                    SettingsBindingBase binding = this.binding;
                    // The value written is whatever isChecked reports when package__2 runs, not
                    // the state when the listener was built.
                    boolean checked = binding.switchFourteen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionFiveChecked = viewModel.sixthToggle;
                        if (optionFiveChecked != null) {
                            optionFiveChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 5:
                {
                    SettingsBindingBase binding = this.binding;
                    // Each call writes again even when the value has not changed, and setValue
                    // notifies active observers every time.
                    boolean checked = binding.switchFifteen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionSixChecked = viewModel.ninthToggle;
                        if (optionSixChecked != null) {
                            optionSixChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 6:
                {
                    SettingsBindingBase binding = this.binding;
                    // With switchId 6 and switchSixteen off, eighthToggle becomes false.
                    boolean checked = binding.switchSixteen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionSevenChecked = viewModel.eighthToggle;
                        if (optionSevenChecked != null) {
                            optionSevenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 7:
                {
                    SettingsBindingBase binding = this.binding;
                    // When the view model or its fourthToggle is missing, a call with switchId 7
                    // has no effect at all.
                    boolean checked = binding.switchSeventeen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionEightChecked = viewModel.fourthToggle;
                        if (optionEightChecked != null) {
                            optionEightChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 8:
                {
                    SettingsBindingBase binding = this.binding;
                    boolean checked = binding.switchEighteen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionNineChecked = viewModel.twentiethToggle;
                        if (optionNineChecked != null) {
                            optionNineChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 9:
                {
                    SettingsBindingBase binding = this.binding;
                    // switchNineteen is the last of the higher numbered switches; from case 10 on,
                    // the cases start again at switchOne.
                    boolean checked = binding.switchNineteen.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionTenChecked = viewModel.secondToggle;
                        if (optionTenChecked != null) {
                            optionTenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 10:
                {
                    SettingsBindingBase binding = this.binding;
                    // Only this case and case 0 pair a switch and a toggle with the same ordinal.
                    boolean checked = binding.switchOne.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionElevenChecked = viewModel.firstToggle;
                        if (optionElevenChecked != null) {
                            optionElevenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 11:
                {
                    SettingsBindingBase binding = this.binding;
                    // twentyFirstToggle is the highest numbered toggle this class writes.
                    boolean checked = binding.switchTwo.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionTwelveChecked = viewModel.twentyFirstToggle;
                        if (optionTwelveChecked != null) {
                            optionTwelveChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 12:
                {
                    SettingsBindingBase binding = this.binding;
                    // With switchId 12, switchThree checked and eighteenthToggle present,
                    // eighteenthToggle becomes true.
                    boolean checked = binding.switchThree.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionThirteenChecked = viewModel.eighteenthToggle;
                        if (optionThirteenChecked != null) {
                            optionThirteenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 13:
                {
                    SettingsBindingBase binding = this.binding;
                    // Cases 13 to 16 pair switchFour to switchSeven with fifteenthToggle down to
                    // twelfthToggle, each toggle one below the one before.
                    boolean checked = binding.switchFour.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionFourteenChecked = viewModel.fifteenthToggle;
                        if (optionFourteenChecked != null) {
                            optionFourteenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 14:
                {
                    SettingsBindingBase binding = this.binding;
                    boolean checked = binding.switchFive.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionFifteenChecked = viewModel.fourteenthToggle;
                        if (optionFifteenChecked != null) {
                            optionFifteenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 15:
                {
                    SettingsBindingBase binding = this.binding;
                    boolean checked = binding.switchSix.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionSixteenChecked = viewModel.thirteenthToggle;
                        if (optionSixteenChecked != null) {
                            optionSixteenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 16:
                {
                    SettingsBindingBase binding = this.binding;
                    boolean checked = binding.switchSeven.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionSeventeenChecked = viewModel.twelfthToggle;
                        if (optionSeventeenChecked != null) {
                            optionSeventeenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 17:
                {
                    SettingsBindingBase binding = this.binding;
                    // 17 is the last id with its own case; any higher id goes to the default
                    // branch.
                    boolean checked = binding.switchEight.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionEighteenChecked = viewModel.seventhToggle;
                        if (optionEighteenChecked != null) {
                            optionEighteenChecked.setValue(checked);
                        }
                    }
                    return;
                }
            // Reached for 18 and for any id outside 0 to 17, so a mistyped id writes switchNine's
            // state to seventeenthToggle instead of failing.
            default:
                {
                    SettingsBindingBase binding = this.binding;
                    boolean checked = binding.switchNine.isChecked();
                    SettingsActivity viewModel = binding.viewModel;
                    if (viewModel != null) {
                        MutableLiveData optionNineteenChecked = viewModel.seventeenthToggle;
                        if (optionNineteenChecked != null) {
                            optionNineteenChecked.setValue(checked);
                        }
                    }
                    return;
                }
        }
    }
}
