/*
 * Shows and edits a device's notification alert settings: a horizontal row of alert icons, plus
 * fields that open bottom editor dialogs for display time, text size, vibration times, repeat,
 * group display and group order. onViewCreated connects the binding to the NotificationViewModel,
 * looks up the device, builds the option arrays and label maps, and registers this fragment as the
 * click listener. onClick opens a dialog with a request code, and onActivityResult uses that code
 * to parse the returned string, write it into the view model's NotificationConfig and refresh the
 * matching text. AlertAdapter reads alertItems through a weak reference to the fragment; it writes
 * a clicked icon's alert type into the config, and updateUi maps that config value back to a
 * selected position. onDestroy drops the arrays, the adapter and the click listeners.
 */
package hu.selronia.haylou.hello.ui.notifications;

import android.animation.AnimatorInflater;
import app.device.DeviceService;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;

import unnamed.AlertItems;
import unnamed.BindingInflater;
import unnamed.BindingListener;
import unnamed.BottomEditorDialog;
import unnamed.BottomEditorDialogFactory;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import unnamed.ConnectionTimestamps;
import app.device.DeviceCapabilities;
import unnamed.FragmentNotificationEditSettingBinding;
import unnamed.LabelMap;
import unnamed.ModelProvider;
import unnamed.NotificationConfig;
import unnamed.NotificationEditObserver;
import unnamed.NotificationViewModel;
import unnamed.PropertyObservable;
import unnamed.RebindCallbackRegistry;

public final class NotificationEditSettingFragment extends BaseFragmentAbstract
      implements View.OnClickListener
{
   /**
    * The starting value of AlertAdapter.selectedPosition, so index 0 of alertItems is highlighted
    * until updateUi or a click picks another item.
    */
   public static final int DEFAULT_POSITION = 0;

   public FragmentNotificationEditSettingBinding binding;
   public NotificationViewModel notificationViewModel;
   public AlertAdapter adapter;
   public DeviceCapabilities device;
   /**
    * Built from the device in onViewCreated before the adapter is created, because the adapter's
    * item count and updateUi's lookup both read this array.
    */
   public AlertItems.AlertItem[] alertItems;
   /**
    * Maps a numeric text size to its shown label, with key 0 for the default size;
    * onActivityResult uses it to turn the chosen size back into text.
    */
   public LabelMap<String> textSizeLabels = new LabelMap<>();
   /**
    * Parallel to textSizeEntries: the same index holds the label shown in the dialog and the
    * string value it returns.
    */
   public String[] textSizeValues;
   public String[] textSizeEntries;
   /**
    * Keyed by the integers from the display time value array, so the stored display time can be
    * turned back into its label.
    */
   public LabelMap<String> displayTimeLabels = new LabelMap<>();
   public String[] displayTimeEntries;
   public int[] displayTimeValues;
   /**
    * Indexed by the repeat value itself, because the repeat dialog uses each entry's index as its
    * value.
    */
   public String[] repeatEntries;
   /**
    * Shown by ordinal in onActivityResult, so these entries must follow the order of the
    * GroupDisplay enum constants.
    */
   public String[] groupDisplayEntries;
   public String[] groupDisplayValues;
   /**
    * Shown by ordinal in onActivityResult, so these entries must follow the order of the
    * GroupOrder enum constants.
    */
   public String[] groupOrderEntries;
   public String[] groupOrderValues;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // The binding is kept in a field because onViewCreated, onClick, onActivityResult and
      // onDestroy all reach the views through it.
      binding = (FragmentNotificationEditSettingBinding) BindingInflater.inflate(inflater, 2131492958, container, false, null);
      return binding.a_13;
   }

   @Override
   public boolean x()
   {
      return false;
   }

   @Override
   public boolean u()
   {
      return true;
   }

   @Override
   public boolean v()
   {
      return false;
   }

   @Override
   public boolean w()
   {
      return false;
   }

   /**
    * Releases state after the superclass call: the option arrays, then the adapter, then the
    * device, and last the click listeners on the fields and on the list's item views.
    */
   @Override
   public void onDestroy()
   {
      super.onDestroy();
      textSizeLabels = null;
      textSizeEntries = null;
      textSizeValues = null;
      displayTimeLabels = null;
      displayTimeEntries = null;
      displayTimeValues = null;
      repeatEntries = null;
      groupDisplayEntries = null;
      groupOrderEntries = null;
      if(adapter != null)
      {
         // The shared animator is cancelled before it is dropped, so no running animation keeps
         // its target icon alive.
         if(adapter.selectAnimator != null)
         {
            adapter.selectAnimator.cancel();
            adapter.selectAnimator = null;
         }
         // Once fragmentRef is null, getItemCount returns 0, so the adapter no longer reaches into
         // this fragment.
         adapter.fragmentRef.clear();
         adapter.fragmentRef = null;
         adapter = null;
      }
      device = null;
      if(binding != null)
      {
         binding.monitorButton.setOnClickListener(null);
         binding.singleTime.setOnClickListener(null);
         binding.intervalTime.setOnClickListener(null);
         binding.silent.setOnClickListener(null);
         binding.unsilent.setOnClickListener(null);
         binding.textSize.setOnClickListener(null);
         binding.groupVibrationIntervalTimes.setOnClickListener(null);
         binding.groupDisplayTime.setOnClickListener(null);
         binding.repeat.setOnClickListener(null);
         binding.groupDisplay.setOnClickListener(null);
         binding.orderDisplay.setOnClickListener(null);
         if(binding.recyclerView != null)
         {
            // Only the child views currently in the list are visited; each child's view holder is
            // looked up so both the item view's and the icon's listeners can be cleared.
            final int tmp = binding.recyclerView.getChildCount();
            for(int i = 0; i < tmp; i++)
            {
               final AlertAdapter.AlertViewHolder vh = (AlertAdapter.AlertViewHolder) binding.recyclerView.J(binding.recyclerView.getChildAt(i));
               vh.itemView.setOnClickListener(null);
               vh.icon.setOnClickListener(null);
               vh.icon = null;
            }
         }
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);

      // The view model is requested with the host activity; the activity's getNotificationConfig
      // is what onClick reads to preselect each dialog's current value.
      notificationViewModel = new ModelProvider(requireActivity()).get(NotificationViewModel.class);
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.setViewModel(notificationViewModel);
      notificationViewModel.notificationConfig.f(getViewLifecycleOwner(), new NotificationEditObserver(this));

      // The device decides the largest text size, the alert items and the argument of the monitor
      // label.
      device = ConnectionTimestamps.getDevice(getDeviceType());

      // Registers a property change callback that does nothing.
      binding.addOnPropertyChangedCallback(new PropertyObservable.PropertyChangedCallback()
      {
         @Override
         public void onPropertyChanged(final PropertyObservable sender, final int propertyId)
         {
         }
      });

      // Registers a rebind callback that always allows rebinding.
      final BindingListener rebindListener = new BindingListener()
      {
         @Override
         public boolean onBindingActive(final ViewDataBinding viewDataBinding)
         {
            return true;
         }

         @Override
         public void onBindingAttached(final ViewDataBinding viewDataBinding)
         {

         }

         @Override
         public void onBindingDetached(final ViewDataBinding viewDataBinding)
         {

         }
      };
      // The registry is created only when absent, so any listeners already in it are kept.
      if(binding.a_9 == null)
      {
         binding.a_9 = new RebindCallbackRegistry<>(ViewDataBinding.a_4);
      }
      binding.a_9.add(rebindListener);

      alertItems = AlertItems.create(getContext(), device);

      NotificationEditActivity activity = (NotificationEditActivity) getActivity();

      // A horizontal layout that is not reversed; the 50-view cache keeps off-screen icon holders
      // from being rebound while scrolling.
      final LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
      binding.recyclerView.setLayoutManager(llm);
      binding.recyclerView.setHasFixedSize(true);
      binding.recyclerView.setItemViewCacheSize(50);
      binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
      binding.recyclerView.setNestedScrollingEnabled(false);
      // Created after alertItems is set, because the adapter asks the fragment for alertItems to
      // get its item count.
      adapter = new AlertAdapter(this);
      binding.recyclerView.setAdapter(adapter);
      binding.monitor.setText(getString(2131886454, device));
      binding.monitorButton.setOnClickListener(this);
      binding.singleTime.setOnClickListener(this);
      binding.intervalTime.setOnClickListener(this);
      binding.silent.setOnClickListener(this);
      binding.unsilent.setOnClickListener(this);
      binding.textSize.setOnClickListener(this);

      // Entry 0 is the default size, the others are the sizes from 30 upward.
      textSizeEntries = new String[device.getMaxTextSize() + 2 - 30];
      textSizeValues = new String[device.getMaxTextSize() + 2 - 30];
      textSizeEntries[0] = getString(2131886281);
      textSizeValues[0] = "0";
      textSizeLabels.put(0, getString(2131886281));
      // Worked example: with a maximum of 36 the arrays hold 36 + 2 - 30 = 8 entries; i = 1 gives
      // 30 and i = 7 gives 36, so the sizes run from 30 to the maximum inclusive.
      for(int i = 1; i < device.getMaxTextSize() + 2 - 30; i++)
      {
         final int size = i + 30 - 1;
         textSizeEntries[i] = String.valueOf(size);
         textSizeValues[i] = String.valueOf(size);
         textSizeLabels.put(size, textSizeEntries[i]);
      }
      binding.setTextSizeLabels(textSizeLabels);
      binding.groupDisplayTime.setOnClickListener(this);

      displayTimeEntries = getResources().getStringArray(2130903044);
      displayTimeValues = getResources().getIntArray(2130903046);
      // Entries and values pair by index, so the entry array must be at least as long as the value
      // array.
      for(int i = 0; i < displayTimeValues.length; i++)
      {
         displayTimeLabels.put(displayTimeValues[i], displayTimeEntries[i]);
      }
      binding.setDisplayTimeLabels(displayTimeLabels);
      binding.groupVibrationIntervalTimes.setOnClickListener(this);
      binding.repeat.setOnClickListener(this);

      repeatEntries = getResources().getStringArray(2130903051);
      binding.setRepeatEntries(repeatEntries);
      binding.groupDisplay.setOnClickListener(this);

      groupDisplayEntries = getResources().getStringArray(2130903047);
      groupDisplayValues = getResources().getStringArray(2130903048);
      binding.setGroupDisplayEntries(groupDisplayEntries);
      binding.orderDisplay.setOnClickListener(this);

      groupOrderEntries = getResources().getStringArray(2130903049);
      groupOrderValues = getResources().getStringArray(2130903050);
      binding.setGroupOrderEntries(groupOrderEntries);

      binding.setTimestamps(ConnectionTimestamps.getTimestamps());
   }

   /**
    * Receives the choices from the bottom editor dialogs started in onClick; a cancelled result
    * changes nothing. Each branch reads the chosen value from the same extra as a string and
    * writes it into the view model's config object.
    */
   @Override
   public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
   {
      if(resultCode != Activity.RESULT_CANCELED)
      {
         final NotificationEditActivity activity = (NotificationEditActivity) getActivity();
         final NotificationConfig config = notificationViewModel.notificationConfig.d();
         switch(requestCode)
         {
            case 3:
               // Integer.valueOf throws NumberFormatException if the string is not a number; the
               // dialog values built in onClick are always numeric strings.
               config.setDisplayTime(Integer.valueOf(data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")));
               binding.groupDisplayTime.setText(displayTimeLabels.get(config.getDisplayTime()));
               break;
            case 2:
               config.setTextContentSize(Integer.valueOf(data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")));
               binding.textSize.setText(textSizeLabels.get(config.getTextContentSize()));
               break;
            case 4:
               // When vibration times are not supported, the count is forced to 0 and a snackbar
               // is shown, and the field's text is left unchanged.
               if(getPreferences().isVibrationTimesSupported())
               {
                  final String times = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                  config.setVibrationTimes(Integer.valueOf(times));
                  // A count of 0 shows the special label string instead of the digit; for example
                  // "3" shows "3" and "0" shows the label.
                  binding.groupVibrationIntervalTimes.setText(0 < Integer.parseInt(times) ? times : getString(2131886219));
               }
               else
               {
                  config.setVibrationTimes(0);
                  Snackbar.make(getView(), 2131886352, Snackbar.LENGTH_LONG).show();
               }
               break;
            case 6:
               // Without the activity's appFlag, repeat is reset to 0 and a snackbar is shown;
               // otherwise the returned index both sets the value and picks its entry.
               if(!activity.appFlag)
               {
                  config.setRepeat(0);
                  Snackbar.make(getView(), 2131886352, Snackbar.LENGTH_LONG).show();
               }
               else
               {
                  config.setRepeat(Integer.valueOf(data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")));
                  binding.repeat.setText(repeatEntries[config.getRepeat()]);
               }
               break;
            case 8:
               // valueOf needs the exact name of an enum constant and throws
               // IllegalArgumentException for any other string.
               final NotificationConfig.GroupDisplay gd = NotificationConfig.GroupDisplay.valueOf(data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE"));
               config.setGroupDisplay(gd);
               binding.groupDisplay.setText(groupDisplayEntries[gd.ordinal()]);
               break;
            case 9:
               final NotificationConfig.GroupOrder go = NotificationConfig.GroupOrder.valueOf(data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE"));
               config.setGroupOrder(go);
               binding.orderDisplay.setText(groupOrderEntries[go.ordinal()]);
               break;
         }
      }
   }

   /**
    * Dispatches on the view id. The dialog branches run only when BottomEditorDialog.canShow
    * allows it for the parent fragment manager, pass the current config value as the preselected
    * string, and use request codes 3, 2, 4, 6, 8 and 9, which the cases in onActivityResult must
    * match.
    */
   @Override
   public void onClick(final View view)
   {
      NotificationEditActivity activity = (NotificationEditActivity) getActivity();

      switch(view.getId())
      {
         case R.id.test_sender:
            // The test sender button only refreshes the monitor state and the icon selection from
            // the current config.
            updateUi(true);
            break;
         case R.id.group_display_who:
            if(BottomEditorDialog.canShow(getParentFragmentManager()))
            {
               final NotificationConfig config = activity.getNotificationConfig();
               // The integer values are turned into strings for the dialog, and case 3 of
               // onActivityResult parses the chosen one back with Integer.valueOf.
               final String[] values = new String[displayTimeValues.length];
               for(int i = 0; i < displayTimeValues.length; i++)
               {
                  values[i] = String.valueOf(displayTimeValues[i]);
               }
               BottomEditorDialogFactory.create(this, 3, getString(2131886465), displayTimeEntries, values, String.valueOf(config.getDisplayTime())).showDialog(getParentFragmentManager());
            }
            break;
         case R.id.text_size:
            if(BottomEditorDialog.canShow(getParentFragmentManager()))
            {
               final NotificationConfig config = activity.getNotificationConfig();
               BottomEditorDialogFactory.create(this, 2, getString(2131886493), textSizeEntries, textSizeValues, String.valueOf(config.getTextContentSize())).showDialog(getParentFragmentManager());
            }
            break;
         case R.id.group_vibration_interval_times:
            if(BottomEditorDialog.canShow(getParentFragmentManager()))
            {
               final NotificationConfig config = activity.getNotificationConfig();
               // Six choices: index 0 has value "0" with the special label, and 1 to 5 label and
               // value themselves, which matches how case 4 shows the result.
               final String[] intervalTimesLabels = new String[6];
               final String[] intervalTimesValues = new String[6];
               intervalTimesLabels[0] = getString(2131886219);
               intervalTimesValues[0] = "0";
               for(int i = 1; i <= 5; i++)
               {
                  intervalTimesLabels[i] = String.valueOf(i);
                  intervalTimesValues[i] = String.valueOf(i);
               }
               final BottomEditorDialog be = BottomEditorDialogFactory.create(this, 4, binding.groupVibrationIntervalTimesLayout.getHint().toString(), intervalTimesLabels, intervalTimesValues, String.valueOf(config.getVibrationTimes()));
               be.setIconRes(2131231168);
               be.showDialog(getParentFragmentManager());
            }
            break;
         case R.id.repeat:
            if(BottomEditorDialog.canShow(getParentFragmentManager()))
            {
               final NotificationConfig config = activity.getNotificationConfig();
               // The values are the indexes "0" to "n-1", so the returned repeat value can index
               // repeatEntries directly.
               final String[] values = new String[repeatEntries.length];
               for(int i = 0; i < repeatEntries.length; i++)
               {
                  values[i] = String.valueOf(i);
               }
               BottomEditorDialogFactory.create(this, 6, getString(2131886484),
                                                          repeatEntries, values, String.valueOf(config.getRepeat())).showDialog(getParentFragmentManager());
            }
            break;
         case R.id.group_display:
            if(BottomEditorDialog.canShow(getParentFragmentManager()))
            {
               final NotificationConfig config = activity.getNotificationConfig();
               BottomEditorDialogFactory.createForGroupDisplay(this, 8, getString(2131886473),
                                           groupDisplayEntries, groupDisplayValues, config.getGroupDisplay()).showDialog(getParentFragmentManager());
            }
            break;
         case R.id.order_display:
            if(BottomEditorDialog.canShow(getParentFragmentManager()))
            {
               final NotificationConfig config = activity.getNotificationConfig();
               BottomEditorDialogFactory.createForGroupOrder(this, 9, getString(2131886474),
                                           groupOrderEntries, groupOrderValues, config.getGroupOrder()).showDialog(getParentFragmentManager());
            }
            break;
         case 2131296993:
            // Makes the single-time and interval-time buttons exclusive: checking one unchecks the
            // other, while unchecking one leaves both unchecked.
            if(binding.singleTime.isChecked())
            {
               binding.intervalTime.setChecked(false);
            }
            break;
         case 2131296998:
            if(binding.intervalTime.isChecked())
            {
               binding.singleTime.setChecked(false);
            }
            break;
         case R.id.silent:
            // Silent and unsilent exclude each other in the same way.
            if(binding.silent.isChecked())
            {
               binding.unsilent.setChecked(false);
            }

            // Text size can only be edited while the monitor button is checked and one of silent
            // or unsilent is checked.
            binding.textSize.setEnabled(binding.monitorButton.isChecked() && (binding.silent.isChecked() || binding.unsilent.isChecked()));
            break;
         case R.id.unsilent:
            if(binding.unsilent.isChecked())
            {
               binding.silent.setChecked(false);
            }

            binding.textSize.setEnabled(binding.monitorButton.isChecked() && (binding.silent.isChecked() || binding.unsilent.isChecked()));
            break;
      }
   }

   /**
    * Pushes the config into the view: the monitoring flag, the monitor button text, and the
    * adapter position of the configured alert. The isAlertView argument is not read.
    */
   public void updateUi(final boolean isAlertView)
   {
      final NotificationConfig config = notificationViewModel.notificationConfig.d();

      binding.setMonitoring(config.isMonitoring());
      binding.monitorButton.setText(getString(config.isMonitoring() ? 2131886476 : 2131886477));

      // Picks the first item whose alert type name equals the stored alert string; if none
      // matches, selectedPosition keeps its previous value.
      for(int i = 0, length = alertItems.length; i < length; i++)
      {
         if(alertItems[i].alertType.name().equals(config.getAlert()))
         {
            adapter.selectedPosition = i;
            break;
         }
      }
      // Rebinding every item lets onBindViewHolder restart the selection animation on the newly
      // selected icon.
      adapter.notifyDataSetChanged();
   }

   /**
    * Shows one icon per alert item. The fragment is held through a WeakReference, so the adapter
    * does not keep it alive, and every bind first checks that the fragment is still there.
    */
   public static class AlertAdapter extends RecyclerView.Adapter
   {
      public WeakReference<NotificationEditSettingFragment> fragmentRef;
      public int selectedPosition = DEFAULT_POSITION;
      public AnimatorSet selectAnimator;

      public AlertAdapter(final NotificationEditSettingFragment fragment)
      {
         fragmentRef = new WeakReference<>(fragment);
         // One animator is loaded per adapter and is moved between holders, so at most one icon
         // animates at a time.
         selectAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.getContext(), 2130837504);
      }

      @Override
      public int getItemCount()
      {
         // Returns 0 once onDestroy has cleared the reference or the fragment has been garbage
         // collected.
         if(fragmentRef != null && fragmentRef.get() != null)
         {
            return fragmentRef.get().alertItems.length;
         }
         return 0;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType)
      {
         return new AlertAdapter.AlertViewHolder(ChartMath.inflate(viewGroup, 2131493077, viewGroup, false));
      }

      @Override
      public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
      {
         final AlertViewHolder vh = (AlertViewHolder) viewHolder;
         if(fragmentRef.get() != null)
         {
            vh.icon.setImageDrawable(fragmentRef.get().alertItems[position].icon);
            // While the list is disabled, every icon is shown disabled and unselected, and nothing
            // is animated.
            if(fragmentRef.get().binding.recyclerView.isEnabled())
            {
               vh.icon.setEnabled(true);
               final boolean isSelected = (position == selectedPosition);
               vh.icon.setSelected(isSelected);
               if(isSelected && selectAnimator != null)
               {
                  try
                  {
                     // A running animation is ended before its target changes, so it does not keep
                     // playing on the previously selected icon.
                     if(selectAnimator.isStarted())
                     {
                        selectAnimator.end();
                     }
                     selectAnimator.setTarget(vh.icon);
                     selectAnimator.start();
                  }
                  catch(final Exception e)
                  {
                     // Animation failures are ignored.
                  }
               }
            }
            else
            {
               vh.icon.setEnabled(false);
               vh.icon.setSelected(false);
            }
         }
      }

      /**
       * A non-static inner class, so a click can update the adapter's selectedPosition and call
       * notifyDataSetChanged directly.
       */
      public class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
      {
         public AppCompatImageView icon;

         public AlertViewHolder(final View v)
         {
            super(v);
            icon = v.findViewById(R.id.alert_icon);
            // The whole item view takes the click, not just the icon.
            v.setOnClickListener(this);
         }

         @Override
         public void onClick(final View v)
         {
            final int position = getBindingAdapterPosition();
            // NO_POSITION is returned while the holder is removed or its position is not yet
            // known, and such clicks are ignored.
            if(position != RecyclerView.NO_POSITION)
            {
               selectedPosition = position;
               notifyDataSetChanged();
               final NotificationConfig config = fragmentRef.get().notificationViewModel.notificationConfig.d();
               // Stores the alert type's enum name, the same string updateUi compares against, so
               // a selection survives the round trip through the config.
               config.setAlert(fragmentRef.get().alertItems[selectedPosition].alertType.name());
            }
         }
      }
   }
}
