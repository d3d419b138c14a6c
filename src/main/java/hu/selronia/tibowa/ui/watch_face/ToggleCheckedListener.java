/*
 * A shared MaterialButtonToggleGroup listener whose mode picks what the toggle edits. Modes 0 to 6
 * cast the fragment to WatchFaceEditFragment, rewrite property bits on each selected element that
 * passes a type test, then refresh the item list. Mode 7 turns boundary drawing on or off in the
 * watch-face preview. Any other mode casts the fragment to BottomSheetWatchFaceColorDialogFragment
 * and changes the color's gradient type. Because of these casts, the mode must match the fragment
 * it is paired with, or the first toggle throws ClassCastException.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import watchface.WatchElement;
import watchface.WatchFaceElement;
import watchface.TextElement;

/**
 * Toggle button checked change listener.
 */
public final class ToggleCheckedListener
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * The modes are: 0 image alignment, 1 text alignment, 2 text style, 3 battery, 4 weather, 5
     * unit-sign placement, 6 rotation style, 7 preview boundaries, anything else color type.
     */
    public final int mode;
    public final Fragment fragment;

    public ToggleCheckedListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(
            MaterialButtonToggleGroup group,
            int checkedId,
            final boolean isChecked
    ) {

        // The group calls this both for the button being unchecked and for the one being checked.
        // The single-choice branches act only when isChecked is true, so the stored bits follow
        // only the newly checked button.
        switch (mode) {

            // Image alignment: vertical placement bits 0x10 top, 0x20 center, 0x40 bottom, applied
            // only to elements whose type is a resource image.
            case 0: {

                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;

                if (isChecked) {
                    // A null selection means nothing is selected, so no element is changed and no
                    // refresh happens.
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType().isResourceImage()) {
                                // The three alignment bits are cleared before one is set, so they
                                // stay mutually exclusive. For example, properties 0x25 become
                                // 0x05, then 0x15 for top. An unknown checkedId writes nothing and
                                // leaves the element unchanged.
                                int properties = (element.getProperties() & ~(0x10 | 0x20 | 0x40));
                                if (checkedId == R.id.alignment_top_button) {
                                    element.setProperties(
                                            properties | 0x10
                                    );
                                } else if (checkedId == R.id.alignment_center_button) {
                                    element.setProperties(
                                            properties | 0x20
                                    );
                                } else if (checkedId == R.id.alignment_bottom_button) {
                                    element.setProperties(
                                            properties | 0x40
                                    );
                                }
                            }
                        }
                        // Image alignment is the only branch that redraws the dial preview before
                        // refreshing the list.
                        vars.updateDialPreview();
                        vars.refreshItems();
                    }
                }

                break;
            }

            case 1: {
                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;

                if (isChecked) {
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            // Uses the same bits as image alignment (0x10 left, 0x20 center, 0x40
                            // right), but only for elements whose type reports text alignment.
                            if (element.getWatchFaceElementType().isTextAlignment()) {
                                int properties = (element.getProperties() & ~(0x10 | 0x20 | 0x40));
                                if (checkedId == R.id.text_align_left_button) {
                                    element.setProperties(
                                            properties | 0x10
                                    );
                                } else if (checkedId == R.id.text_align_center_button) {
                                    element.setProperties(
                                            properties | 0x20
                                    );
                                } else if (checkedId == R.id.text_align_right_button) {
                                    element.setProperties(
                                            properties | 0x40
                                    );
                                }
                            }
                        }
                        vars.refreshItems();
                    }
                }

                break;
            }


            // Text style, applied only to elements whose type reports text.
            case 2: {

                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;

                if (isChecked) {
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType().isText()) {
                                // The style bits are the low three bits, and the button order does
                                // not follow bit order: first sets 0x4, second 0x1, third 0x2. For
                                // example, properties 0x13 are masked to 0x10, then the first
                                // button makes them 0x14.
                                int properties = (element.getProperties() & ~(0x1 | 0x2 | 0x4));
                                if (checkedId == R.id.text_style_first_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x4
                                    );
                                } else if (checkedId == R.id.text_style_second_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x1
                                    );
                                } else if (checkedId == R.id.text_style_third_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x2
                                    );
                                }
                            }
                        }
                        vars.refreshItems();
                    }
                }

                break;
            }

            // An on/off toggle for battery elements: checking battery_button sets bit 0x4 and
            // unchecking clears it. Unlike the single-choice branches, both directions are
            // handled.
            case 3: {
                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;

                if (isChecked) {
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType() ==
                                    WatchElement.battery) {
                                // A checked event from any other button leaves the element
                                // untouched, because properties is written back only for
                                // battery_button.
                                int properties = (element.getProperties() & ~0x4);
                                if (checkedId == R.id.battery_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x4
                                    );
                                }
                            }
                        }
                        vars.refreshItems();
                    }
                } else {
                    // Unchecking clears 0x4 whichever button fired; for example, 0x15 becomes
                    // 0x11.
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType() ==
                                    WatchElement.battery) {
                                element.setProperties(
                                        element.getProperties() & ~0x4
                                );
                            }
                        }
                        vars.refreshItems();
                    }
                }

                break;
            }

            // Works like the battery branch, but for weather temperature elements, with
            // weather_button controlling bit 0x4.
            case 4: {
                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;

                if (isChecked) {
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType() ==
                                    WatchElement.weatherTemperature) {
                                int properties = (element.getProperties() & ~0x4);
                                if (checkedId == R.id.weather_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x4
                                    );
                                }
                            }
                        }
                        vars.refreshItems();
                    }
                } else {
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType() ==
                                    WatchElement.weatherTemperature) {
                                element.setProperties(
                                        element.getProperties() & ~0x4
                                );
                            }
                        }
                        vars.refreshItems();
                    }
                }

                break;
            }

            // Unit-sign placement, applied only to weather temperature unit sign elements.
            case 5: {
                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;

                if (isChecked) {
                    if (vars.viewModel.selection.getValue() != null) {
                        for (WatchFaceElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType() ==
                                    WatchElement.weatherTemperatureUnitSign) {
                                // Prefix sets 0x4 and suffix sets 0x1. The mask also clears 0x2,
                                // which is never set here, so an element that had it loses it on
                                // any prefix or suffix choice.
                                int properties = (element.getProperties() & ~(0x1 | 0x2 | 0x4));
                                if (checkedId == R.id.prefix) {
                                    element.setProperties(
                                            properties
                                                    | 0x4
                                    );
                                } else if (checkedId == R.id.suffix) {
                                    element.setProperties(
                                            properties
                                                    | 0x1
                                    );
                                }
                            }
                        }
                        vars.refreshItems();
                    }
                }

                break;
            }

            case 6: {

                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;

                if (isChecked) {
                    if (vars.viewModel.selection.getValue() != null) {
                        for (TextElement element :
                                vars.viewModel.selection.getValue()) {
                            if (element.getWatchFaceElementType().isRotate()) {
                                // Elements that can rotate get one of three style bits: first
                                // button 0x1, second 0x2, third 0x4.
                                int properties = (element.getProperties() & ~(0x1 | 0x2 | 0x4));
                                if (checkedId == R.id.image_style_first_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x1
                                    );
                                    // The first style also sets the vertical pivot of any attached
                                    // icon and image to 0; the other styles leave pivots as they
                                    // are.
                                    if (element.getResourceIcon() != null) {
                                        element.getResourceIcon().setPivotY(0);
                                    }
                                    if (element.getResourceImage() != null) {
                                        element.getResourceImage().setPivotY(0);
                                    }
                                } else if (checkedId == R.id.image_style_third_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x4
                                    );
                                } else if (checkedId == R.id.image_style_second_button) {
                                    element.setProperties(
                                            properties
                                                    | 0x2
                                    );
                                }
                                // Runs once for each rotation element. The label shows only when
                                // commonPropertyFlags() exceeds 1, and its text is the size scaled by
                                // commonScale().
                                vars.binding.radiusText
                                        .setVisibility(
                                                vars.viewModel.selection.getValue().commonPropertyFlags() > 1 ?
                                                        View.VISIBLE :
                                                        View.GONE
                                        );
                                vars.binding.radiusText.setText(
                                        String.valueOf(
                                                WatchFaceManager.scaleWidth(
                                                        vars.layoutHelper.getScreenSize(),
                                                        vars.viewModel.selection.getValue().commonScale()
                                                )
                                        )
                                );
                            }
                        }
                        vars.refreshItems();
                    }
                }

                break;
            }


            case 7: {
                WatchFaceEditFragment vars =
                        (WatchFaceEditFragment) fragment;
                // isChecked is passed straight through, so the preview's boundary drawing follows
                // the button both ways and needs no selection. Other button ids are ignored.
                if (checkedId == R.id.viewBoundsButton) {
                    vars.binding.watchFacePreview.setSelectionBoundaries(isChecked);
                } else if (checkedId == R.id.objectBoundsButton) {
                    vars.binding.watchFacePreview.setObjectBoundaries(isChecked);
                }
                break;
            }


            default: {
                BottomSheetWatchFaceColorDialogFragment vars =
                        (BottomSheetWatchFaceColorDialogFragment) fragment;
                // Only the newly checked type button is handled; the uncheck event from the
                // previous type is dropped.
                if (!isChecked) {
                    return;
                }
                // Each branch below changes the WatchFaceColor object held by viewModel.color
                // directly before rebinding.
                if (vars.viewModel.color != null) {
                    WatchFaceColor newColor = vars.viewModel.color.getValue();
                    if (checkedId == R.id.watch_face_color_type_solid) {
                        // Solid keeps the existing colors and positions and changes only the
                        // gradient name, so switching back to a gradient type reuses the old
                        // stops.
                        newColor.setGradient("solid");
                        vars.binding.secondaryColorView
                                .setWatchFaceColor(
                                        vars.viewModel.color.getValue()
                                );
                        // Solid shows the plain preview and hides the gradient sample; INVISIBLE
                        // keeps the sample's layout space.
                        vars.binding.previewGroup.setVisibility(View.VISIBLE);
                        vars.binding.sampleGroup.setVisibility(View.INVISIBLE);
                    } else if (checkedId == R.id.watch_face_color_type_linear_vertical) {
                        // A solid color with a single entry becomes a two-stop gradient of that
                        // same color. For example, colors [c] become [c, c] with positions [0, 1],
                        // so the gradient view has two stops to edit.
                        if (newColor.getGradient().equals("solid") &&
                                (newColor.getColors().length < 2)) {
                            newColor.setColors(
                                    new int[]{newColor.getColors()[0], newColor.getColors()[0]}
                            );
                            newColor.setPositions(new float[]{0.f, 1.f});
                        }
                        newColor.setGradient("linear_vertical");
                        // The selected stop index is reset to 0 when it lies past the last stop;
                        // for example, index 2 with two positions becomes 0.
                        if (vars.viewModel.selectedIndex.getValue() >=
                                newColor.getPositions().length) {
                            vars.viewModel.selectedIndex.setValue(0);
                        }
                        // The selectedIndex holder itself is passed, not its current value.
                        vars.binding.gradientView.setWatchFaceColor(newColor,
                                vars.viewModel.selectedIndex);
                        vars.binding.previewGroup.setVisibility(View.INVISIBLE);
                        vars.binding.sampleGroup.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.watch_face_color_type_linear_horizontal) {
                        // Same two-stop widening and index reset as the vertical case; only the
                        // stored gradient name differs.
                        if (newColor.getGradient().equals("solid") &&
                                (newColor.getColors().length < 2)) {
                            newColor.setColors(
                                    new int[]{newColor.getColors()[0], newColor.getColors()[0]}
                            );
                            newColor.setPositions(new float[]{0.f, 1.f});
                        }
                        newColor.setGradient("linear_horizontal");
                        if (vars.viewModel.selectedIndex.getValue() >=
                                newColor.getPositions().length) {
                            vars.viewModel.selectedIndex.setValue(0);
                        }
                        vars.binding.gradientView.setWatchFaceColor(newColor,
                                vars.viewModel.selectedIndex);
                        vars.binding.previewGroup.setVisibility(View.INVISIBLE);
                        vars.binding.sampleGroup.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.watch_face_color_type_radial) {
                        // Radial uses the same widening, index reset and visibility switch as the
                        // linear types.
                        if (newColor.getGradient().equals("solid") &&
                                (newColor.getColors().length < 2)) {
                            newColor.setColors(
                                    new int[]{newColor.getColors()[0], newColor.getColors()[0]}
                            );
                            newColor.setPositions(new float[]{0.f, 1.f});
                        }
                        newColor.setGradient("radial");
                        if (vars.viewModel.selectedIndex.getValue() >=
                                newColor.getPositions().length) {
                            vars.viewModel.selectedIndex.setValue(0);
                        }
                        vars.binding.gradientView.setWatchFaceColor(newColor,
                                vars.viewModel.selectedIndex);
                        vars.binding.previewGroup.setVisibility(View.INVISIBLE);
                        vars.binding.sampleGroup.setVisibility(View.VISIBLE);
                    }
                    // invalidateAll makes the data binding re-evaluate every expression, so views
                    // bound to the color show the changed gradient.
                    vars.binding.invalidateAll();
                }
                break;
            }
        }
    }
}
