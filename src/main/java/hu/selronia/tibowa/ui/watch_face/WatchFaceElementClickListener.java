/*
 * Routes clicks on WatchFaceEditFragment's editing controls through one listener, with the action
 * number given at construction picking the branch. The branches step the size slider and open the
 * layer menu and the size, icon, font and resource dialogs. Others clear colours, start or undo an
 * image pick, and strip resources from the selected element. Many branches read the current
 * selection and model from the fragment's viewModel and finish by refreshing the fragment's items,
 * preview or binding. Every dialog opened here is shown only when TelvoRioDialog.isNotShowing
 * reports none open in the parent fragment manager.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;

import telvorio.TelvoRioDialog;
import telvorio.IconEditorDialog;
import telvorio.NumberPickerFragment;
import telvorio.TextListEditorDialog;
import telvorio.ValueListFragment;
import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.WatchFaceManager;
import app.pulse.MenuItemClickListener;
import watchface.FontFamily;
import watchface.TextElement;
import watchface.WatchElement;
import watchface.WatchFaceElement;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WatchFaceElementClickListener implements View.OnClickListener {
   public final int action;
   public final WatchFaceEditFragment fragment;

   public WatchFaceElementClickListener(WatchFaceEditFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      // This is used as the selected value when the selection has no common font or no common
      // character resource.
      String emptyValue = "";
      // Actions 0 to 12 have their own cases, and any other value opens the resource picker in the
      // default branch.
      switch (action) {
         case 0:
            // Actions 0, 5, 6 and 7 all do the same thing.
            this.fragment.postDelayedRefresh(view, false);
            return;
         case 1:
            {
               WatchFaceEditFragment fragment = this.fragment;
               // The value is truncated to int before the step, so 12.6 becomes 12 and then 11. At
               // the lower bound, nothing changes.
               int value = (int) fragment.binding.sizeSlider.getValue();
               if (value > (int) fragment.binding.sizeSlider.getValueFrom()) {
                  value--;
                  fragment.binding.sizeSlider.setValue(value);
               }
               return;
            }
         case 2:
            {
               WatchFaceEditFragment fragment = this.fragment;
               float value = fragment.binding.sizeSlider.getValue();
               // Unlike the decrement, the float value is kept, so 12.6 becomes 13.6. The check
               // compares the value with the upper bound truncated to int.
               if (value < (int) fragment.binding.sizeSlider.getValueTo()) {
                  fragment.binding.sizeSlider.setValue(value + 1.0F);
               }
               return;
            }
         case 3:
            {
               WatchFaceEditFragment fragment = this.fragment;
               PopupMenu menu = new PopupMenu(fragment.getContext(), fragment.binding.layersButton);
               menu.inflate(R.menu.menu_popup_watch_face_edit);
               // Menu item clicks go back to the fragment through MenuItemClickListener with
               // action 3.
               menu.setOnMenuItemClickListener(new MenuItemClickListener(fragment, 3));
               menu.show();
               return;
            }
         case 4:
            {
               WatchFaceEditFragment fragment = this.fragment;
               // When a dialog is already showing in the parent fragment manager, the click is
               // ignored.
               if (TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                  // The picker starts at the scaled width for the selection's common scale. Its
                  // range runs from the negated scaled width for 0.15 up to the scaled width for
                  // 0.33 of the screen size.
                  int scaled = WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(),
                        fragment.viewModel.selection.getValue().commonScale());
                  TelvoRioDialog dialog = NumberPickerFragment.newInstance(fragment, 7, fragment.getString(R.string.watch_face_edit_size),
                        WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 0.15F) * -1,
                        WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 0.33F), scaled, null);
                  dialog.setTitleImage(R.drawable.ic_watch_face_size);
                  dialog.showDialog(fragment.getParentFragmentManager());
               }
               return;
            }
         case 5:
            this.fragment.postDelayedRefresh(view, false);
            return;
         case 6:
            this.fragment.postDelayedRefresh(view, false);
            return;
         case 7:
            this.fragment.postDelayedRefresh(view, false);
            return;
         case 8:
            {
               WatchFaceEditFragment fragment = this.fragment;
               // Every selected item is cast to TextElement. Only those whose type is both a
               // colour type and multi-coloured are reset to a solid transparent colour.
               Iterator iterator = fragment.viewModel.selection.getValue().iterator();
               while (iterator.hasNext()) {
                  WatchFaceElement element = (TextElement) iterator.next();
                  if (element.getWatchFaceElementType().isColor() && element.getWatchFaceElementType().isMultiColored()) {
                     element.setColor(WatchFaceColor.createSolidTransparent());
                     if (element.getWatchFaceElementType() == WatchElement.dial) {
                        // Dial elements also get their preview redrawn here, and the list is
                        // refreshed once after the loop.
                        fragment.updateDialPreview();
                     }
                  }
               }
               fragment.refreshItems();
               // A tint of 0 is fully transparent ARGB. Together with the hidden close icon, this
               // makes the colour chip stop looking active.
               fragment.binding.colorChip.setChipIconTint(ColorStateList.valueOf(0));
               fragment.binding.colorChip.setCloseIconVisible(false);
               return;
            }
         case 9:
            {
               WatchFaceEditFragment fragment = this.fragment;
               TextElement element = fragment.viewModel.selection.getValue().getFirstItem();
               // The button toggles. With no resource image, it starts an image pick with request
               // code 1; otherwise it clears the element's resource icon and font. An empty
               // selection does nothing.
               if (element != null && element.getResourceImage() == null) {
                  String[] mimeTypes = {"image/png", "image/jpeg"};
                  Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                  intent.addCategory("android.intent.category.OPENABLE");
                  intent.setType("image/*");
                  intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                  // Falls back to ACTION_PICK and then ACTION_GET_CONTENT when no document picker is available
                  try {
                     // The first picker whose intent resolves is started, and all three use
                     // request code 1. The last fallback is not resolved first, so an
                     // ActivityNotFoundException from it is caught and only logged.
                     if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        fragment.startActivityForResult(intent, 1);
                     } else {
                        Intent pickIntent = Intent.createChooser(new Intent("android.intent.action.PICK",
                              MediaStore.Images.Media.EXTERNAL_CONTENT_URI), null);
                        if (pickIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                           fragment.startActivityForResult(pickIntent, 1);
                        } else {
                           Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
                           contentIntent.addCategory("android.intent.category.OPENABLE");
                           contentIntent.setType("image/*");
                           contentIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                           fragment.startActivityForResult(Intent.createChooser(contentIntent, null), 1);
                        }
                     }
                  } catch (ActivityNotFoundException e) {
                     AppContext.instance.logError("WatchFaceEditFragment.watchFaceEditImageButton", e);
                  }
               } else if (element != null) {
                  element.setResourceIcon(null);
                  element.setFont(null);
                  fragment.refreshItems();
                  // invalidateAll makes the data binding re-evaluate all its expressions, so bound
                  // views pick up the cleared icon and font.
                  fragment.binding.invalidateAll();
               }
               return;
            }
         case 10:
            {
               WatchFaceEditFragment fragment = this.fragment;
               // Resources can be removed only when exactly one element is selected, and with
               // several selected the click is ignored.
               if (fragment.viewModel.selection.getValue().hasSingleItem()) {
                  TextElement element = fragment.viewModel.selection.getValue().getFirstItem();
                  fragment.viewModel.model.getValue().removeElementResources(element, null);
                  // With the element's resources gone, the colour chip is enabled again and the
                  // image chip's close icon is hidden.
                  fragment.binding.colorChip.setEnabled(true);
                  fragment.binding.imageChip.setCloseIconVisible(false);
                  // indexOf gives -1 for an element missing from the adapter.
                  // findViewHolderForAdapterPosition returns null for that position or for a row
                  // that is not laid out, hence the null check.
                  WatchFaceEditViewHolder holder = (WatchFaceEditViewHolder) fragment.binding.elementList
                        .findViewHolderForAdapterPosition(fragment.adapter.items.indexOf(element));
                  if (holder != null) {
                     holder.binding.iconView.setTag(null);
                  }
                  if (element.getWatchFaceElementType() == WatchElement.dial) {
                     // Clears bits 4 to 6 of the properties, together with the checked alignment
                     // buttons. For example, 0x75 becomes 0x05.
                     element.setProperties(element.getProperties() & ~0x70);
                     fragment.binding.alignmentGroup.clearChecked();
                     fragment.updateDialPreview();
                  } else {
                     // Non-dial elements only need the list refreshed, whereas dials redraw their
                     // preview instead.
                     fragment.refreshItems();
                  }
                  fragment.binding.invalidateAll();
                  // the resource page's lists follow the model, as after a picked image
                  fragment.updateParentPreview();
               }
               return;
            }
         case 11:
            {
               WatchFaceEditFragment fragment = this.fragment;
               if (TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())
                     && fragment.viewModel.selection.getValue().hasSingleItem()) {
                  // Each supported element type gets its own fixed set of icon choices, with the
                  // element's current icon from WatchFaceManager as the starting selection. The
                  // supported types are the hour, minute and second hands and the battery,
                  // connection, weather, step, step goal progress, calorie, distance and heart
                  // rate resources. Any other type opens no dialog.
                  TextElement element = fragment.viewModel.selection.getValue().getFirstItem();
                  if (element.getWatchFaceElementType() == WatchElement.hourHand) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231854, 2131231855, 2131231856, 2131231858, 2131231857},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.minuteHand) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231859, 2131231860, 2131231861, 2131231863, 2131231862},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.secondHand) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231864, 2131231865, 2131231866, 2131231868, 2131231867},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.batteryResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231802, 2131231797, 2131231796, 2131231801, 2131231799, 2131231798,
                           2131231800}, WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.connectionResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231805, 2131231804, 2131231806},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.weatherResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231813, 2131231812},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.stepResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231932, 2131231931, 2131231933, 2131231935, 2131231936, 2131231928,
                           2131231940, 2131231937, 2131231938, 2131231939, 2131231934, 2131231929, 2131231930},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.stepGoalProgressResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231807, 2131231811, 2131231809, 2131231808, 2131231810},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.calorieResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231824, 2131231825, 2131231826, 2131231827, 2131231828, 2131231829,
                           2131231830, 2131231836, 2131231837, 2131231838, 2131231839, 2131231833, 2131231834,
                           2131231835, 2131231831, 2131231832},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.distanceResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231848, 2131231851, 2131231849, 2131231850, 2131231847, 2131231852},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  } else if (element.getWatchFaceElementType() == WatchElement.heartRateResource) {
                     TelvoRioDialog dialog = IconEditorDialog.newInstance(fragment, fragment.getString(R.string.watch_face_edit_icon),
                           new int[]{2131231869, 2131231870, 2131231871, 2131231872},
                           WatchFaceManager.getIconResourceId(fragment.getContext(), element));
                     dialog.setTitleImage(R.drawable.ic_watch_face_icon);
                     dialog.showDialog(fragment.getParentFragmentManager());
                  }
               }
               return;
            }
         case 12:
            {
               WatchFaceEditFragment fragment = this.fragment;
               if (TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                  // The font list shows family titles with weights as items and family names as
                  // values, plus the model's resource map as custom entries. The selection's
                  // common font family is preselected.
                  String label = fragment.viewModel.selection.getValue().commonFontFamily();
                  String title = fragment.getString(R.string.watch_face_edit_font);
                  String[] titles = FontFamily.getTitlesWithWeights();
                  String[] familyNames = FontFamily.getFamilyNames();
                  Map resourceMap = fragment.viewModel.model.getValue().collectResourceMap();
                  String selectedValue = label != null ? label : emptyValue;
                  ValueListFragment dialog = new ValueListFragment();
                  Bundle arguments = new Bundle();
                  // The request code in the arguments matches the one given to setTargetFragment
                  // below, here 3, so the choice returns to this fragment.
                  arguments.putInt("com.example.watchapp.action.REQUEST_CODE", 3);
                  arguments.putCharSequence("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", title);
                  arguments.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_ITEMS", titles);
                  arguments.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES", familyNames);
                  arguments.putSerializable("com.example.watchapp.extra.ARGUMENT_MAP_CUSTOM", (Serializable) resourceMap);
                  arguments.putString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", selectedValue);
                  dialog.setArguments(arguments);
                  dialog.setTargetFragment(fragment, 3);
                  dialog.setTitleImage(R.drawable.ic_watch_face_font);
                  dialog.showDialog(fragment.getParentFragmentManager());
               }
               return;
            }
         default:
            {
               WatchFaceEditFragment fragment = this.fragment;
               // With no resource keys in the model there is nothing to list. The parent pager
               // moves to page 1 instead, and WatchFaceEditRunnable with action 3 runs on the
               // fragment after the platform's long animation time.
               if (fragment.viewModel.model.getValue().listResourceKeys().isEmpty()) {
                  ((WatchFaceEditMainFragment) fragment.getParentFragment()).binding.pager.setCurrentItem(1);
                  fragment.getView()
                        .postDelayed(new WatchFaceEditRunnable(fragment, 3),
                        fragment.getResources().getInteger(android.R.integer.config_longAnimTime));
               } else if (TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                  // The resource list shows distinct resource names as items and distinct resource
                  // types as values, passed the same way as the font list's items and values. The
                  // selection's common character resource is preselected.
                  String currentTitle = fragment.viewModel.selection.getValue().commonCharacterResource();
                  List names = fragment.viewModel.model.getValue().listDistinctResourceNames();
                  List types = fragment.viewModel.model.getValue().listDistinctResourceTypes();
                  String title = fragment.getString(R.string.watch_face_edit_resource);
                  String[] items = (String[]) names.toArray(new String[0]);
                  String[] values = (String[]) types.toArray(new String[0]);
                  String selectedValue = currentTitle != null ? currentTitle : emptyValue;
                  WatchFaceModel model = fragment.viewModel.model.getValue();
                  TextListEditorDialog dialog = new TextListEditorDialog();
                  Bundle arguments = new Bundle();
                  arguments.putInt("com.example.watchapp.action.REQUEST_CODE", 4);
                  arguments.putCharSequence("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", title);
                  arguments.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_ITEMS", items);
                  arguments.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES", values);
                  arguments.putString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", selectedValue);
                  // Unlike the font dialog, this one also receives the whole model, and it reports
                  // back to this fragment with request code 4.
                  arguments.putSerializable("com.example.watchapp.extra.ARGUMENT_WATCH_FACE_MODEL", model);
                  dialog.setArguments(arguments);
                  dialog.setTargetFragment(fragment, 4);
                  dialog.setTitleImage(R.drawable.ic_watch_face_resource);
                  dialog.showDialog(fragment.getParentFragmentManager());
               }
               return;
            }
      }
   }
}
