/*
 * DiffUtil item callback shared by many RecyclerView lists, with the constructor's kind choosing
 * the item type and the comparison rules. areItemsTheSame decides whether an old and a new item
 * are the same entry, which lets DiffUtil keep or move the row. areContentsTheSame is asked only
 * for pairs that passed that check, and decides whether the row must be rebound. Both switches
 * must stay aligned on the same kind numbers and item classes, because a cast that does not match
 * the list's items throws ClassCastException. For the chart-data kinds both checks compare holder
 * by reference, so a rebuilt holder counts as a new item even when its values are equal.
 */
package app.pulse;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.android.billingclient.api.ProductDetails;

import chart.BloodOxygenChartData;
import chart.PulseChartData;
import chart.SleepChartData;
import chart.StepChartData;
import chart.WorkoutChartData;
import app.chooser.AppEntry;
import app.device.AppContext;

import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.model.WatchFaceColor;

import j$.util.Objects;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import watchface.TimedModel;
import watchface.WatchFaceElementResource;
import watchface.WatchFaceResource;
import watchface.WatchFaceResourceItem;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Chart kinds are 0 to 3 pulse, 6 to 9 sleep, 10 to 13 step, 22 to 25 workout, and 28 plus
     * every unlisted value for blood oxygen. Other kinds use their own item types, such as
     * products, reminders, colors, map entries, resources, JSON and app entries.
     */
    public final int kind;

    public ItemDiffCallback(int i) {
        this.kind = i;
    }

    /**
     * Runs only after areItemsTheSame returned true for the same pair. A false result makes
     * DiffUtil rebind the row in place instead of removing and inserting it.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                // Same reference test as in areItemsTheSame, so for chart data any pair that
                // matched as items also counts as unchanged. Only a new holder instance makes a
                // difference, and that already fails the identity check.
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 1: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 2: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 3: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 4:
                // ProductDetails uses equals in both checks, so a product whose equals fails is
                // treated as removed and inserted rather than rebound.
                return ((ProductDetails) oldItem).equals((ProductDetails) newItem);
            case 5:
                // Identity uses only getId, so contentEquals is where changes to a reminder's
                // other fields are caught and the row is rebound.
                return ((ReminderEntity) oldItem).contentEquals((ReminderEntity) newItem);
            case 6: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 7: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 8: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 9: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 10: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 11: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 12: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 13: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 14:
                // Contents use equals while identity uses ==. Two distinct but equal colors are
                // therefore different items, and the same instance is compared by its equals here.
                return ((WatchFaceColor) oldItem).equals((WatchFaceColor) newItem);
            case 15:
                // Map.Entry.equals compares both key and value, and identity already matched on
                // the key, so in effect this detects a changed value.
                return ((Map.Entry) oldItem).equals((Map.Entry) newItem);
            case 16:
                // Only the values are compared, through Objects.equals, which treats two null
                // values as equal and one null as different.
                return Objects.equals(((Map.Entry) oldItem).getValue(), ((Map.Entry) newItem).getValue());
            case 17: {
                WatchFaceResourceItem oldResource = (WatchFaceResourceItem) oldItem;
                WatchFaceResourceItem newResource = (WatchFaceResourceItem) newItem;
                WatchFaceResource oldImage = oldResource.getResourceImage();
                WatchFaceResource newImage = newResource.getResourceImage();
                // Null-safe image comparison: both null gives true, a null old image with a
                // non-null new one gives false, and otherwise equals decides. The localized name
                // already matched in areItemsTheSame.
                return oldImage != null ? oldImage.equals(newImage) : newImage == null;
            }
            case 18:
                // Strings are compared the same way in both checks, so any string that matched as
                // an item is never rebound.
                return ((String) oldItem).equals((String) newItem);
            case 19: {
                WatchFaceElementResource oldResource = (WatchFaceElementResource) oldItem;
                WatchFaceElementResource newResource = (WatchFaceElementResource) newItem;
                WatchFaceResource oldImage = oldResource.getResourceImage();
                WatchFaceResource newImage = newResource.getResourceImage();
                return oldImage != null ? oldImage.equals(newImage) : newImage == null;
            }
            case 20:
                return ((Map.Entry) oldItem).equals((Map.Entry) newItem);
            case 21: {
                JSONObject oldJson = (JSONObject) oldItem;
                JSONObject newJson = (JSONObject) newItem;
                boolean same;
                try {
                    // Contents check "id" and the whole JSON text, so a watch face whose other
                    // fields change but keeps its id is rebound. A missing "id" throws
                    // JSONException, which is logged and treated as a change.
                    same = oldJson.getString("id").equals(newJson.getString("id"))
                            && oldJson.toString().equals(newJson.toString());
                } catch (JSONException e) {
                    Log.e("WatchApp", "WatchFaceFragment.areItemsTheSame() ", e);
                    same = false;
                }
                // same is false when either the id or the serialized text differs, and also after
                // a JSONException.
                return same;
            }
            case 22: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                // Workout chart data follows the same holder-reference rule as the pulse, sleep
                // and step kinds.
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 23: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 24: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 25: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 26:
                // AlarmEntity uses equalsDeep in both checks, so an alarm that fails it is handled
                // as a removal plus an insertion, never as an in-place rebind.
                return ((AlarmEntity) oldItem).equalsDeep((AlarmEntity) newItem);
            case 27: {
                AppEntry oldEntry = (AppEntry) oldItem;
                AppEntry newEntry = (AppEntry) newItem;
                // Identity matched on info, so the row is rebound when the package name, the label
                // or the enabled flag changed. These String fields must be non-null on the old
                // entry, or equals throws NullPointerException.
                return oldEntry.packageName.equals(newEntry.packageName) && oldEntry.label.equals(newEntry.label)
                        && oldEntry.enabled == newEntry.enabled;
            }
            case 28: {
                BloodOxygenChartData oldData = (BloodOxygenChartData) oldItem;
                BloodOxygenChartData newData = (BloodOxygenChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            default: {
                BloodOxygenChartData oldData = (BloodOxygenChartData) oldItem;
                BloodOxygenChartData newData = (BloodOxygenChartData) newItem;
                // Unlisted kinds are assumed to hold BloodOxygenChartData, the same as kind 28.
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
        }
    }

    /**
     * Decides whether two items stand for the same entry. Returning true when they differ would
     * make DiffUtil rebind a row instead of animating a removal and an insertion.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 1: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 2: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 3: {
                PulseChartData oldData = (PulseChartData) oldItem;
                PulseChartData newData = (PulseChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 4:
                return ((ProductDetails) oldItem).equals((ProductDetails) newItem);
            case 5: {
                ReminderEntity oldReminder = (ReminderEntity) oldItem;
                ReminderEntity newReminder = (ReminderEntity) newItem;
                // Reminders are matched by id alone, so edits to their other fields go to
                // areContentsTheSame and become a rebind of the same row.
                return oldReminder.getId() == newReminder.getId();
            }
            case 6: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 7: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 8: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 9: {
                SleepChartData oldData = (SleepChartData) oldItem;
                SleepChartData newData = (SleepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 10: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 11: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 12: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 13: {
                StepChartData oldData = (StepChartData) oldItem;
                StepChartData newData = (StepChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 14:
                // Colors are matched by reference, so only the very same instance keeps its row.
                // An equal but new instance is treated as a replacement.
                return (WatchFaceColor) oldItem == ((WatchFaceColor) newItem);
            case 15:
                // Keys are cast to String and compared with equals. A null key on the old entry
                // throws NullPointerException, and a non-String key throws ClassCastException.
                return ((String) ((Map.Entry) oldItem).getKey()).equals(((Map.Entry) newItem).getKey());
            case 16:
                return ((String) ((Map.Entry) oldItem).getKey()).equals(((Map.Entry) newItem).getKey());
            case 17: {
                WatchFaceResourceItem oldResource = (WatchFaceResourceItem) oldItem;
                WatchFaceResourceItem newResource = (WatchFaceResourceItem) newItem;
                // Resource items are matched by their localized name from AppContext.instance.
                // That instance must be set when diffing runs, and two items with the same
                // localized name count as one entry.
                return oldResource.getLocalizedName(AppContext.instance).equals(newResource.getLocalizedName(AppContext.instance));
            }
            case 18:
                return ((String) oldItem).equals((String) newItem);
            case 19: {
                WatchFaceElementResource oldResource = (WatchFaceElementResource) oldItem;
                WatchFaceElementResource newResource = (WatchFaceElementResource) newItem;
                // Element resources are matched by their numeric type id, so at most one item per
                // type id can keep its row across updates.
                return oldResource.getTypeId() == newResource.getTypeId();
            }
            case 20:
                return ((String) ((Map.Entry) oldItem).getKey()).equals(((Map.Entry) newItem).getKey());
            case 21: {
                JSONObject oldJson = (JSONObject) oldItem;
                JSONObject newJson = (JSONObject) newItem;
                try {
                    // Watch faces are matched by their "id" string. If either object lacks "id",
                    // the JSONException is logged and the pair counts as different items.
                    return oldJson.getString("id").equals(newJson.getString("id"));
                } catch (JSONException e) {
                    Log.e("WatchApp", "WatchFaceFragment.areItemsTheSame() ", e);
                    return false;
                }
            }
            case 22: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 23: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 24: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 25: {
                WorkoutChartData oldData = (WorkoutChartData) oldItem;
                WorkoutChartData newData = (WorkoutChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            case 26:
                return ((AlarmEntity) oldItem).equalsDeep((AlarmEntity) newItem);
            case 27:
                // App entries are matched by info.equals, while areContentsTheSame checks the
                // package name, label and enabled flag.
                return ((AppEntry) oldItem).info.equals(((AppEntry) newItem).info);
            case 28: {
                BloodOxygenChartData oldData = (BloodOxygenChartData) oldItem;
                BloodOxygenChartData newData = (BloodOxygenChartData) newItem;
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
            default: {
                BloodOxygenChartData oldData = (BloodOxygenChartData) oldItem;
                BloodOxygenChartData newData = (BloodOxygenChartData) newItem;
                // Default shares kind 28's rule, so an unrecognised kind still works for blood
                // oxygen lists and throws ClassCastException for any other item type.
                return (TimedModel) oldData.holder == (TimedModel) newData.holder;
            }
        }
    }
}
