/*
 * Handles LiveData changes for the watch face edit fragment, where mode fixes the value type: 0 is
 * a WatchFaceModel, 1 a WatchFaceSelection, 2 a Boolean, and any other value a Drawable for the
 * dial image. Mode 0 builds a fresh element adapter and links the preview view to the view model's
 * selection LiveData. Mode 1 syncs each editing toggle group to the flags shared by the selected
 * elements and updates the count badge. Mode 2 clears a multi-element selection or refreshes the
 * badge. Modes 1 and 2 do nothing while viewModel.isActive() is false.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.graphics.drawable.Drawable;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.SortedList;

import hu.selronia.haylou.hello.databinding.FragmentWatchFaceEditBinding;
import app.dispatch2.MultiTaskRunnable;
import app.device.AppContext;
import app.pulse.ChipSortCallback;
import app.weather2.UnitSystem;

import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.UiHelper;
import watchface.TextElement;
import watchface.WatchElement;
import watchface.WatchFaceElement;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * This is a raw Observer, so each branch casts the value. A value of the wrong type for the mode
 * throws ClassCastException.
 */
final public class WatchFaceStateObserver implements Observer {
  public final int mode;
  public final WatchFaceEditFragment coordinator;

  public WatchFaceStateObserver(WatchFaceEditFragment coordinator, int mode) {
    this.mode = mode;
    this.coordinator = coordinator;
  }

  @Override
  public final void onChanged(Object value) {
    switch (mode) {
      case 0: {
        WatchFaceEditFragment instance = coordinator;
        WatchFaceModel override = (WatchFaceModel) value;
        // Only the adapter and preview wiring depend on the binding. The post and the two preview
        // updates below run either way.
        if (instance.binding != null) {
          Class<TextElement> elementClass = TextElement.class;
          WatchFaceElementAdapter newAdapter = new WatchFaceElementAdapter();
          // The sorted list holds TextElement items, ordered by a ChipSortCallback that is given
          // the new adapter.
          newAdapter.items = new SortedList<>(elementClass, new ChipSortCallback(newAdapter, 4));
          newAdapter.fragmentRef = new WeakReference<>(instance);
          // The cast truncates. For example, 48dp converting to 105 px gives 52.
          newAdapter.halfIconSize = (int) (UiHelper.dpToPx(48.0F, instance.getContext()) / 2.0F);
          instance.adapter = newAdapter;
          // Stable ids must be set before the RecyclerView registers as an observer, which is why
          // this call comes before setAdapter.
          newAdapter.setHasStableIds(true);
          instance.binding.elementList.setAdapter(instance.adapter);
          WatchFaceEditPreviewView previewClass = instance.binding.watchFacePreview;
          WatchFaceEditViewModel viewModel = instance.viewModel;
          WatchFaceElementAdapter adapter = instance.adapter;
          // The preview gets the view model's own LiveData objects by reference, not copies.
          previewClass.selection = viewModel.selection;
          previewClass.singleSelection = viewModel.singleSelection;
          // The detector is created only once per preview view. Later models reuse it, so its
          // listener keeps the adapter that existed when it was created.
          if (previewClass.gestureDetector == null) {
            GestureDetectorCompat detectorClass = new GestureDetectorCompat(
                previewClass.getContext(),
                new WatchFacePreviewGestureListener(previewClass, adapter));
            previewClass.gestureDetector = detectorClass;
            detectorClass.setIsLongpressEnabled(false);
          }
        }
        // The posted task runs on a later pass of the main loop, while the two preview updates
        // below run immediately.
        instance.getView().post(new MultiTaskRunnable(20, instance, override));
        instance.updateDialPreview();
        instance.updatePreview();
        break;
      }
      case 1: {
        WatchFaceEditFragment instance3 = coordinator;
        WatchFaceSelection item = (WatchFaceSelection) value;
        // When the view model is inactive, the whole selection change is ignored, including
        // refreshItems.
        if (instance3.viewModel.isActive()) {
          instance3.updateSizeLabel();
          instance3.syncAlignmentToggle();
          // This local shadows the mode field and collects the text style flags shared by the
          // selection.
          int mode = 0;
          if (instance3.viewModel.selection.getValue().allTextAlignment()) {
            WatchFaceSelection solid = instance3.viewModel.
                selection.getValue();
            int align = 0;
            if (solid.allTextAlignment()) {
              // Keeps the shared alignment only when every aligned element agrees
              Iterator alignIterator = solid.iterator();
              // Takes the first element without a hasNext check, so the selection must not be
              // empty here, or next throws NoSuchElementException.
              align = ((TextElement) alignIterator.next()).getTransientFlags();
              while (alignIterator.hasNext()) {
                WatchFaceElement alignElement = (TextElement) alignIterator.next();
                // Elements that are not of a text-alignment type are skipped and cannot reset
                // align.
                if (alignElement.getWatchFaceElementType().isTextAlignment() &&
                    align != alignElement.getTransientFlags()) {
                  align = 0;
                  break;
                }
              }
            }
            FragmentWatchFaceEditBinding binding = instance3.binding;
            // Bits are tested in the order 0x10, 0x20, 0x40. A value with both 0x10 and 0x40
            // checks alignLeft, and 0 clears the group.
            if ((align & 0x10) > 0) {
              binding.textAlignGroup.check(binding.alignLeft.getId());
            } else if ((align & 0x20) > 0) {
              binding.textAlignGroup.check(binding.alignCenter.getId());
            } else if ((align & 0x40) > 0) {
              binding.textAlignGroup.check(binding.alignRight.getId());
            } else {
              binding.textAlignGroup.clearChecked();
            }
          }
          if (instance3.viewModel.selection.getValue().allText()) {
            WatchFaceSelection solid3 = instance3.viewModel.
                selection.getValue();
            if (solid3.allText()) {
              Iterator modeIterator = solid3.iterator();
              // Same agreement rule as for alignment, applied to the property flags of text
              // elements.
              int first = ((TextElement) modeIterator.next()).getPropertyFlags();
              mode = first;
              while (modeIterator.hasNext()) {
                WatchFaceElement modeElement = (TextElement) modeIterator.next();
                if (modeElement.getWatchFaceElementType().isText() &&
                    first != modeElement.getPropertyFlags()) {
                  mode = 0;
                  break;
                }
              }
            }
            FragmentWatchFaceEditBinding binding = instance3.binding;
            // Bit 4 takes priority over 1 and 2. For example, flags 5 check modeOne, flags 3 check
            // modeTwo, and flags 0 clear the group.
            if ((mode & 4) > 0) {
              binding.textStyleGroup.check(binding.modeOne.getId());
            } else if ((mode & 1) > 0) {
              binding.textStyleGroup.check(binding.modeTwo.getId());
            } else if ((mode & 2) > 0) {
              binding.textStyleGroup.check(binding.modeThree.getId());
            } else {
              binding.textStyleGroup.clearChecked();
            }
          }
          // The battery, temperature and unit-sign groups are synced only when exactly one element
          // is selected.
          if (instance3.viewModel.selection.getValue().hasSingleItem()
              && instance3.viewModel.selection.getValue()
              .getFirstItem()
              .getWatchFaceElementType() == WatchElement.battery) {
            // Only bit 4 of the single element's property flags decides whether the button is
            // checked.
            int prop = instance3.viewModel.selection.getValue()
                .getFirstItem()
                .getPropertyFlags() & 4;
            FragmentWatchFaceEditBinding binding = instance3.binding;
            if (prop > 0) {
              binding.anchorGroup.check(binding.batteryButton.getId());
            } else {
              binding.anchorGroup.clearChecked();
            }
          }
          if (instance3.viewModel.selection.getValue().hasSingleItem()
              && instance3.viewModel.selection.getValue()
              .getFirstItem()
              .getWatchFaceElementType() == WatchElement.weatherTemperature) {
            int prop = instance3.viewModel.selection.getValue()
                .getFirstItem()
                .getPropertyFlags() & 4;
            FragmentWatchFaceEditBinding binding = instance3.binding;
            if (prop > 0) {
              binding.rotationGroup.check(binding.weatherButton.getId());
            } else {
              binding.rotationGroup.clearChecked();
            }
          }
          if (instance3.viewModel.selection.getValue().hasSingleItem()
              && instance3.viewModel.selection.getValue()
              .getFirstItem()
              .getWatchFaceElementType() == WatchElement.weatherTemperatureUnitSign) {
            int prop = instance3.viewModel.selection.getValue()
                .getFirstItem()
                .getPropertyFlags();
            // Flags 0 and bit 1 both check unitCelsius, while bit 4 wins over both. For example,
            // flags 5 check unitFahrenheit.
            if (prop == 0) {
              FragmentWatchFaceEditBinding binding = instance3.binding;
              binding.directionGroup.check(binding.unitCelsius.getId());
            }
            if ((prop & 4) > 0) {
              FragmentWatchFaceEditBinding binding = instance3.binding;
              binding.directionGroup.check(binding.unitFahrenheit.getId());
            } else if ((prop & 1) > 0) {
              FragmentWatchFaceEditBinding binding = instance3.binding;
              binding.directionGroup.check(binding.unitCelsius.getId());
            }
            UnitSystem unitSystem = AppContext.INSTANCE.getPreferences().getWeatherUnit();
            String metric;
            switch (unitSystem) {
              case IMPERIAL:
                metric = "";
                break;
              case KELVIN:
                metric = "";
                break;
              default:
                metric = "";
                break;
            }
            instance3.binding.unitCelsius.setText(metric);
          }
          if (instance3.viewModel.selection.getValue().allRotate()) {
            int common = instance3.viewModel.selection.getValue()
                .commonPropertyFlags();
            FragmentWatchFaceEditBinding binding = instance3.binding;
            // Bits are tested in the order 1, 2, 4. For example, common flags 6 check color2.
            if ((common & 1) > 0) {
              binding.imageStyleGroup.check(binding.color1.getId());
            } else if ((common & 2) > 0) {
              binding.imageStyleGroup.check(binding.color2.getId());
            } else if ((common & 4) > 0) {
              binding.imageStyleGroup.check(binding.color3.getId());
            } else {
              binding.imageStyleGroup.clearChecked();
            }
          }
          // In multi-selection mode the badge shows the selection size. The runnable is posted
          // only when the badge turns visible, so repeated changes do not queue more of them.
          if (!instance3.viewModel.singleSelection.getValue()) {
            instance3.badgeDrawable.setNumber(
                instance3.viewModel.selection.getValue().size());
            if (!instance3.badgeDrawable.isVisible()) {
              instance3.badgeDrawable.setVisible(true);
              instance3.binding.getRoot().postDelayed(new WatchFaceEditRunnable(instance3, 1),
                  instance3.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            }
          }
          // Called on every active selection change, including ones that touch none of the groups
          // above.
          instance3.refreshItems();
        }
        break;
      }
      case 2: {
        WatchFaceEditFragment instance2 = coordinator;
        Boolean remove = (Boolean) value;
        if (instance2.viewModel.isActive()) {
          WatchFaceSelection node2 = instance2.viewModel.selection.
              getValue();
          // True clears the selection only when more than one element is selected. A selection of
          // one element, or none, is kept.
          if (remove) {
            if (node2 != null && node2.size() > 1) {
              node2.clear();
              // clear mutated the object in place. Setting it back on the LiveData dispatches the
              // change to its observers.
              instance2.viewModel.selection.setValue(node2);
              instance2.badgeDrawable.setNumber(0);
            }
          } else {
            // False makes the badge visible if needed and sets it to the current selection size.
            if (!instance2.badgeDrawable.isVisible()) {
              instance2.badgeDrawable.setVisible(true);
              instance2.binding.getRoot().postDelayed(new WatchFaceEditRunnable(instance2, 2),
                  instance2.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            }
            instance2.badgeDrawable.setNumber(
                instance2.viewModel.selection.getValue().size());
          }
        }
        break;
      }
      default: {
        Drawable holder = (Drawable) value;
        // A null Drawable clears the dial image.
        coordinator.binding.dialImage.setImageDrawable(holder);
        break;
      }
    }
  }
}
