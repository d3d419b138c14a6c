/*
 * Binds paged schedule rows for one of three lists, chosen by mode: 0 shows ReminderEntity rows, 1
 * shows AlarmEntity rows, and any other value shows DndEntity rows. onCreateViewHolder inflates
 * that mode's row layout and ties its binding to the owning fragment's view lifecycle.
 * onBindViewHolder then fills the row from the paged item at that position. Each bind path sets
 * the item on its binding, marks it dirty and builds a time-and-name subtitle; it then styles the
 * seven day toggles and writes a next-time label. The fragment and calendar fields must be set
 * before any row is created or bound, since every path reads them.
 */
package app.adapter;

import app.ui.ThemeHelper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bloodpressure.AdBannerHolder;
import app.ui.binding.SliderBinding;
import app.ui.binding.ToggleGroupBinding;
import app.ui.binding.FilterToggleBinding;
import app.ui.binding.WeekdayToggleBinding;
import app.ui.binding.AlarmRowBinding;
import app.ui.binding.AlarmRowBindingImpl;

import app.dnd.DndViewHolder;
import alarm.ui.AlarmCardViewHolder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.alarm.AlarmFragment;
import hu.selronia.tibowa.ui.dnd.DndFragment;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public final class ScheduleAdapter extends PagingDataAdapter {
    /**
     * Read through get() when rows are created and bound, to reach the view lifecycle owner,
     * context and resources. Each path casts it to the fragment type for its mode, so it must hold
     * the matching fragment.
     */
    public WeakReference fragment;
    /**
     * Handed to every ScheduleUtils time and day helper; bind paths reach it through their holder
     * rather than this field directly.
     */
    public Calendar calendar;
    /**
     * Set once in the constructor; it picks the holder type, the layout and the bind path for
     * every row.
     */
    public final int mode;

    public ScheduleAdapter(DiffUtil.ItemCallback diffCallback, int mode) {
        super(diffCallback);
        this.mode = mode;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every branch returns 0, so the view type handed to onCreateViewHolder depends on neither
        // mode nor position.
        switch (mode) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        switch (mode) {
            case 0:
                bindReminderRow(rawHolder, position);
                return;
            case 1:
                bindAlarmRow(rawHolder, position);
                return;
            default:
                // DndEntity path: the same steps as the alarm and reminder helpers, except that
                // adapter state is read through holder.fragmentRef.
                DndViewHolder holder = (DndViewHolder) rawHolder;
                DndEntity dnd = (DndEntity) getItem(position);
                // Set the row's item variable on the binding and request a rebind
                ToggleGroupBinding bindingImpl = (ToggleGroupBinding) holder.binding;
                bindingImpl.settings = dnd;
                // The dirty bit is set while holding the binding's own monitor, the lock that data
                // binding's generated code uses for its flags, so a rebind running at the same
                // time cannot drop it.
                synchronized (bindingImpl) {
                    bindingImpl.mDirtyFlags |= 2L;
                }
                bindingImpl.notifyPropertyChanged(7);
                bindingImpl.requestRebind();
                // The disabled alpha from ThemeHelper, taken from the fragment's resources, is
                // passed to the binding; the cast assumes fragment holds a DndFragment.
                holder.binding.setProgress(ThemeHelper.getDisabledAlpha(((DndFragment) holder.fragmentRef.fragment.get()).getContext().getResources()));
                // timesText comes from lpt7_2.instanceof_ given the formatted start, "–" and the
                // formatted end. Its length marks where the smaller span begins.
                String timesText = androidx.compose.ui.lpt7_2.instanceof_(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(holder.fragmentRef.calendar, dnd.getTimeStart())), "–", ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(holder.fragmentRef.calendar, dnd.getTimeEnd())));
                SpannableString spannableString = new SpannableString(new StringBuilder().append(timesText).append("  ").append(dnd.getName()).toString());
                // Only the part after the times is shrunk. For example, timesText "07:30" (length
                // 5) and name "Wake" give "07:30  Wake" (length 11), so characters 5 to 11, the
                // two spaces and the name, draw at 80% size.
                spannableString.setSpan(new RelativeSizeSpan(0.8f), timesText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.binding.subtitle.setText(spannableString);
                // createSelectedBackground is called once for each toggle, so no single call's
                // result is shared between two views.
                holder.binding.dayMon.setBackgroundDrawable(UiHelper.createSelectedBackground(((DndFragment) holder.fragmentRef.fragment.get()).getContext()));
                holder.binding.dayTue.setBackgroundDrawable(UiHelper.createSelectedBackground(((DndFragment) holder.fragmentRef.fragment.get()).getContext()));
                holder.binding.dayWed.setBackgroundDrawable(UiHelper.createSelectedBackground(((DndFragment) holder.fragmentRef.fragment.get()).getContext()));
                holder.binding.dayThu.setBackgroundDrawable(UiHelper.createSelectedBackground(((DndFragment) holder.fragmentRef.fragment.get()).getContext()));
                holder.binding.dayFri.setBackgroundDrawable(UiHelper.createSelectedBackground(((DndFragment) holder.fragmentRef.fragment.get()).getContext()));
                holder.binding.daySat.setBackgroundDrawable(UiHelper.createSelectedBackground(((DndFragment) holder.fragmentRef.fragment.get()).getContext()));
                holder.binding.daySun.setBackgroundDrawable(UiHelper.createSelectedBackground(((DndFragment) holder.fragmentRef.fragment.get()).getContext()));
                // The views go in Monday-to-Sunday order, but the day flags start with Sunday
                // here, while computeActiveRange below takes them Monday first. Keep each call's
                // own order when editing.
                ScheduleUtils.bindDayToggles(holder.binding.dayMon, holder.binding.dayTue, holder.binding.dayWed, holder.binding.dayThu, holder.binding.dayFri, holder.binding.daySat, holder.binding.daySun, holder.fragmentRef.calendar, dnd.isDaySunday(), dnd.isDayMonday(), dnd.isDayTuesday(), dnd.isDayWednesday(), dnd.isDayThursday(), dnd.isDayFriday(), dnd.isDaySaturday());
                if (dnd.isEnabled()) {
                    // Only the first element of the returned range feeds the label.
                    long[] timestamps = ScheduleUtils.computeActiveRange(holder.fragmentRef.calendar, dnd.getTimeStart(), dnd.getTimeEnd(), dnd.isDayMonday(), dnd.isDayTuesday(), dnd.isDayWednesday(), dnd.isDayThursday(), dnd.isDayFriday(), dnd.isDaySaturday(), dnd.isDaySunday());
                    // A time that falls today shows only the relative text. Any other day also
                    // gets the weekday and date in brackets.
                    if (DateUtils.isToday(timestamps[0])) {
                        holder.binding.label.setText(DateUtils.getRelativeTimeSpanString(timestamps[0]));
                    } else {
                        // Passing the same timestamp as start and end makes formatDateRange
                        // produce a single abbreviated weekday and date rather than a span.
                        holder.binding.label.setText(DateUtils.getRelativeTimeSpanString(timestamps[0]) + " (" + ScheduleUtils.formatDateRange(DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL, timestamps[0], timestamps[0]) + ")");
                    }
                } else {
                    // Cleared explicitly so a recycled row doesn't keep the label of the item it
                    // showed before.
                    holder.binding.label.setText(null);
                }
                // Applies the pending binding changes now instead of on the next frame, so the row
                // is measured and drawn with this item's values.
                holder.binding.executePendingBindings();
                return;
        }
    }

    /**
     * Alarm rows have a single time, so the subtitle holds one formatted time plus the name. The
     * label shows the next allowed day when the alarm is enabled.
     */
    private void bindAlarmRow(RecyclerView.ViewHolder rawHolder, int position) {
        AlarmCardViewHolder holder = (AlarmCardViewHolder) rawHolder;
        AlarmEntity alarm = (AlarmEntity) getItem(position);
        // Set the row's item variable on the binding and request a rebind
        AlarmRowBindingImpl bindingImpl = (AlarmRowBindingImpl) holder.binding;
        bindingImpl.preferences = alarm;
        synchronized (bindingImpl) {
            // This binding is marked with bit 2 and notified with id 1. The reminder path uses bit
            // 1, so the values are specific to each binding class.
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();
        // The cast assumes fragment holds an AlarmFragment, which is true only when mode is 1.
        holder.binding.setProgress(ThemeHelper.getDisabledAlpha(((AlarmFragment) holder.adapter.fragment.get()).getContext().getResources()));
        // There is no end time here, so the span below starts after this one formatted time.
        String timesText = ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(holder.adapter.calendar, alarm.getTime()));
        SpannableString spannableString = new SpannableString(new StringBuilder().append(timesText).append("  ").append(alarm.getName()).toString());
        spannableString.setSpan(new RelativeSizeSpan(0.8f), timesText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.subtitleText.setText(spannableString);
        holder.binding.mondayToggle.setBackgroundDrawable(UiHelper.createSelectedBackground(((AlarmFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.tuesdayToggle.setBackgroundDrawable(UiHelper.createSelectedBackground(((AlarmFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.wednesdayToggle.setBackgroundDrawable(UiHelper.createSelectedBackground(((AlarmFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.thursdayToggle.setBackgroundDrawable(UiHelper.createSelectedBackground(((AlarmFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.fridayToggle.setBackgroundDrawable(UiHelper.createSelectedBackground(((AlarmFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.saturdayToggle.setBackgroundDrawable(UiHelper.createSelectedBackground(((AlarmFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.sundayToggle.setBackgroundDrawable(UiHelper.createSelectedBackground(((AlarmFragment) holder.adapter.fragment.get()).getContext()));
        // The flags again start with Sunday, while nextAllowedDay below takes them Monday first.
        ScheduleUtils.bindDayToggles(holder.binding.mondayToggle, holder.binding.tuesdayToggle, holder.binding.wednesdayToggle, holder.binding.thursdayToggle, holder.binding.fridayToggle, holder.binding.saturdayToggle, holder.binding.sundayToggle, holder.adapter.calendar, alarm.isDaySunday(), alarm.isDayMonday(), alarm.isDayTuesday(), alarm.isDayWednesday(), alarm.isDayThursday(), alarm.isDayFriday(), alarm.isDaySaturday());
        if (alarm.isEnabled()) {
            // nextAllowedDay combines the alarm's time with the enabled weekdays and returns one
            // timestamp, which goes through the same today-or-date labelling as the other paths.
            long timestamp = ScheduleUtils.nextAllowedDay(holder.adapter.calendar, alarm.getTime(), alarm.isDayMonday(), alarm.isDayTuesday(), alarm.isDayWednesday(), alarm.isDayThursday(), alarm.isDayFriday(), alarm.isDaySaturday(), alarm.isDaySunday());
            if (DateUtils.isToday(timestamp)) {
                holder.binding.titleText.setText(DateUtils.getRelativeTimeSpanString(timestamp));
            } else {
                holder.binding.titleText.setText(DateUtils.getRelativeTimeSpanString(timestamp) + " (" + ScheduleUtils.formatDateRange(DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL, timestamp, timestamp) + ")");
            }
        } else {
            // Disabled alarms get an empty title so stale text from a recycled row is removed.
            holder.binding.titleText.setText(null);
        }
        holder.binding.executePendingBindings();
    }

    /**
     * Reminder rows show a start–end pair when the reminder repeats and only the start time
     * otherwise. Their label comes from nextOccurrence, which also takes the repeat interval.
     */
    private void bindReminderRow(RecyclerView.ViewHolder rawHolder, int position) {
        ReminderViewHolder holder = (ReminderViewHolder) rawHolder;
        ReminderEntity reminder = (ReminderEntity) getItem(position);
        // Set the row's item variable on the binding and request a rebind
        FilterToggleBinding bindingImpl = (FilterToggleBinding) holder.binding;
        bindingImpl.viewModel = reminder;
        synchronized (bindingImpl) {
            // Here the reminder binding's dirtyFlags field is marked with bit 1 rather than bit 2.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();
        // This binding takes the disabled alpha through setScore; the cast assumes a
        // ReminderFragment.
        holder.binding.setScore(ThemeHelper.getDisabledAlpha(((ReminderFragment) holder.adapter.fragment.get()).getContext().getResources()));
        // hasRepeatInterval picks the subtitle format. Both branches then apply the same 80% span
        // from the end of timesText onward.
        boolean repeats = reminder.hasRepeatInterval();
        SpannableString spannableString;
        if (repeats) {
            String timesText = androidx.compose.ui.lpt7_2.instanceof_(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(holder.adapter.calendar, reminder.getTimeStart())), "–", ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(holder.adapter.calendar, reminder.getTimeEnd())));
            spannableString = new SpannableString(new StringBuilder().append(timesText).append("  ").append(reminder.getName()).toString());
            spannableString.setSpan(new RelativeSizeSpan(0.8f), timesText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String timesText = ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(holder.adapter.calendar, reminder.getTimeStart()));
            spannableString = new SpannableString(new StringBuilder().append(timesText).append("  ").append(reminder.getName()).toString());
            spannableString.setSpan(new RelativeSizeSpan(0.8f), timesText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.binding.label.setText(spannableString);
        holder.binding.toggle1.setBackgroundDrawable(UiHelper.createSelectedBackground(((ReminderFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.toggle2.setBackgroundDrawable(UiHelper.createSelectedBackground(((ReminderFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.toggle3.setBackgroundDrawable(UiHelper.createSelectedBackground(((ReminderFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.toggle4.setBackgroundDrawable(UiHelper.createSelectedBackground(((ReminderFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.toggle5.setBackgroundDrawable(UiHelper.createSelectedBackground(((ReminderFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.toggle6.setBackgroundDrawable(UiHelper.createSelectedBackground(((ReminderFragment) holder.adapter.fragment.get()).getContext()));
        holder.binding.toggle7.setBackgroundDrawable(UiHelper.createSelectedBackground(((ReminderFragment) holder.adapter.fragment.get()).getContext()));
        // As in the other paths, the day flags are passed Sunday first while the views are passed
        // Monday first.
        ScheduleUtils.bindDayToggles(holder.binding.toggle1, holder.binding.toggle2, holder.binding.toggle3, holder.binding.toggle4, holder.binding.toggle5, holder.binding.toggle6, holder.binding.toggle7, holder.adapter.calendar, reminder.isDaySunday(), reminder.isDayMonday(), reminder.isDayTuesday(), reminder.isDayWednesday(), reminder.isDayThursday(), reminder.isDayFriday(), reminder.isDaySaturday());
        if (reminder.isEnabled()) {
            // Unlike the alarm path, the end time and repeat interval are passed too, so the
            // result can depend on where now falls in the repeating window.
            long timestamp = ScheduleUtils.nextOccurrence(holder.adapter.calendar, reminder.getTimeStart(), reminder.getTimeEnd(), reminder.getRepeatInterval(), reminder.isDayMonday(), reminder.isDayTuesday(), reminder.isDayWednesday(), reminder.isDayThursday(), reminder.isDayFriday(), reminder.isDaySaturday(), reminder.isDaySunday());
            // A value of -1 means there is no next occurrence, and noteText is cleared for it.
            if (timestamp > -1L) {
                if (DateUtils.isToday(timestamp)) {
                    holder.binding.note.setText(DateUtils.getRelativeTimeSpanString(timestamp));
                } else {
                    holder.binding.note.setText(DateUtils.getRelativeTimeSpanString(timestamp) + " (" + ScheduleUtils.formatDateRange(DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL, timestamp, timestamp) + ")");
                }
            } else {
                holder.binding.note.setText(null);
            }
        } else {
            // A disabled reminder clears the note just as a missing occurrence does, so recycled
            // rows never show an old time.
            holder.binding.note.setText(null);
        }
        holder.binding.executePendingBindings();
    }


    /**
     * For each mode, an ad view type gets the banner container and any other type gets an inflated
     * data-bound row. attachToRoot is false because RecyclerView attaches the returned view
     * itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type of -9999 stands for an ad banner row
        switch (mode) {
            case 0: {
                if (viewType == -9999) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_anchor_container, parent, false);
                    // Visibility is set to VISIBLE right after inflation, before the holder is
                    // built around the view.
                    view.setVisibility(View.VISIBLE);
                    AdBannerHolder holder = new AdBannerHolder(view);
                    // The ad_holder child is kept on the holder as its container, so callers need
                    // no further view lookup.
                    holder.container = view.findViewById(R.id.ad_holder);
                    return holder;
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                WeekdayToggleBinding binding = (WeekdayToggleBinding) androidx.databinding.lpt6.abstract_(inflater, R.layout.row_reminder, parent, false, null);
                // Using the fragment's view lifecycle owner lets LiveData used in the layout stop
                // updating once the fragment's view is destroyed, even if the fragment itself
                // stays alive.
                binding.setLifecycleOwner(((ReminderFragment) fragment.get()).getViewLifecycleOwner());
                // The holder receives this adapter, so bind code can reach fragment and calendar
                // through it.
                return new ReminderViewHolder(this, binding);
            }
            case 1: {
                if (viewType == -9999) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_anchor_container, parent, false);
                    view.setVisibility(View.VISIBLE);
                    AdBannerHolder holder = new AdBannerHolder(view);
                    holder.container = view.findViewById(R.id.ad_holder);
                    return holder;
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                AlarmRowBinding binding = (AlarmRowBinding) androidx.databinding.lpt6.abstract_(inflater, R.layout.row_alarm, parent, false, null);
                // Same as the reminder branch, except that the cast requires fragment to hold an
                // AlarmFragment.
                binding.setLifecycleOwner(((AlarmFragment) fragment.get()).getViewLifecycleOwner());
                return new AlarmCardViewHolder(this, binding);
            }
            default: {
                if (viewType == -9999) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_anchor_container, parent, false);
                    view.setVisibility(View.VISIBLE);
                    AdBannerHolder holder = new AdBannerHolder(view);
                    holder.container = view.findViewById(R.id.ad_holder);
                    return holder;
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                SliderBinding binding = (SliderBinding) androidx.databinding.lpt6.abstract_(inflater, R.layout.row_dnd, parent, false, null);
                binding.setLifecycleOwner(((DndFragment) fragment.get()).getViewLifecycleOwner());
                // The DndViewHolder receives this adapter as well; fragment must hold a
                // DndFragment for the lifecycle owner lookup above.
                return new DndViewHolder(this, binding);
            }
        }
    }


}
