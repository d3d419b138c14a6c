/*
 * Routes a checked-button change from one of three button groups on a filter binding into the
 * matching live-data field of the weather settings view model. The index chosen at construction
 * picks both the group and the target. The view model and its live-data field are read afresh on
 * each call, and if either is null the change is dropped silently.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import app.weather.WeatherSettingsViewModel;

public final class CheckedChangeListener implements androidx.databinding.com6_2 {
    /**
     * 0 selects unitGroup, 1 selects periodGroup, and any other value falls to styleGroup.
     */
    public final int groupIndex;
    /**
     * The binding whose groups and view model are read on every callback.
     */
    public final ChartFilterBinding owner;

    public CheckedChangeListener(ChartFilterBinding owner, int groupIndex) {
        this.groupIndex = groupIndex;
        this.owner = owner;
    }

    @Override
    public final void package__2() {
        // Each case reads one group's checked id and writes it to one field: unitGroup to
        // locationToggleId, periodGroup to providerSelectionId, styleGroup to unitSelectionId.
        switch (this.groupIndex) {
            case 0 :

                {

                    {
                        ChartFilterBinding filterBinding = owner;
                        // Widened to ToggleSectionBinding, through which the groups and view model
                        // are accessed.
                        ToggleSectionBinding sectionBinding = filterBinding;
                        {
                            // Read before the null checks, so the group is queried even when no
                            // view model is attached.
                            int groupChecked = sectionBinding.unitGroup.getCheckedButtonId();
                            WeatherSettingsViewModel viewModel = sectionBinding.viewModel;
                            {
                                // A null view model means the checked id is discarded, not stored
                                // for later.
                                if (viewModel != null) {
                                        {
                                            MutableLiveData locationToggleId = viewModel.locationToggleId;
                                            {
                                                if (locationToggleId != null) {
                                                    // MutableLiveData.setValue must be called on the
                                                    // main thread, so this listener must be invoked
                                                    // there.
                                                    locationToggleId.setValue(groupChecked);
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
                break;

            case 1 :

                {

                    {
                        ChartFilterBinding filterBinding = owner;
                        ToggleSectionBinding sectionBinding = filterBinding;
                        {
                            int groupChecked2 = sectionBinding.periodGroup.getCheckedButtonId();
                            WeatherSettingsViewModel viewModel2 = sectionBinding.viewModel;
                            {
                                if (viewModel2 != null) {
                                        {
                                            MutableLiveData providerSelectionId = viewModel2.providerSelectionId;
                                            {
                                                if (providerSelectionId != null) {
                                                    providerSelectionId.setValue(groupChecked2);
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
                break;

            // Catches every index other than 0 and 1, so any other index writes styleGroup's id
            // into unitSelectionId.
            default :

                {
                    {
                        ChartFilterBinding filterBinding = owner;
                        ToggleSectionBinding sectionBinding = filterBinding;
                        {
                            int groupChecked3 = sectionBinding.styleGroup.getCheckedButtonId();
                            WeatherSettingsViewModel viewModel3 = sectionBinding.viewModel;
                            {
                                if (viewModel3 != null) {
                                        {
                                            MutableLiveData unitSelectionId = viewModel3.unitSelectionId;
                                            {
                                                if (unitSelectionId != null) {
                                                    unitSelectionId.setValue(groupChecked3);
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
