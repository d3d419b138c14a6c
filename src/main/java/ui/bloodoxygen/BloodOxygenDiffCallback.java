/*
 * One DiffUtil item callback used by many lists, switched on an int type given at construction.
 * Types 0 and 1 compare blood-oxygen chart data, 2 to 5 compare blood-pressure chart data, 6
 * compares strings, 7 and 8 compare contacts, 9 DndEntity, 10 WatchShortcutType and 11
 * MainScreenCard; any other value compares notification groups. DiffUtil asks areItemsTheSame
 * first to match an old item with a new one, and asks areContentsTheSame only for matched pairs to
 * decide whether a row must be rebound. Each case casts its arguments without a check, so the
 * items must be of the class the type expects.
 */
package ui.bloodoxygen;

import androidx.recyclerview.widget.DiffUtil;

import app.device.WatchShortcutType;
import app.ui.settings2.MainScreenCard;

import chart.BloodOxygenChartData;
import chart.BloodPressureChartData;

import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class BloodOxygenDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Any value outside 0 to 11 falls through to the notification-group branch, so a wrong type
     * surfaces as a ClassCastException on the first diff.
     */
    public final int type;

    public BloodOxygenDiffCallback(int i) {
        super();
        this.type = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                BloodOxygenChartData bloodOxygenChartData = (BloodOxygenChartData) obj;
                BloodOxygenChartData bloodOxygenChartData2 = (BloodOxygenChartData) obj2;
                // Chart items count as unchanged when their holder fields are ==; no other field
                // of the chart data is compared, so changes elsewhere in an item do not trigger a
                // rebind.
                return bloodOxygenChartData.holder == bloodOxygenChartData2.holder;
            case 1:
                BloodOxygenChartData bloodOxygenChartData3 = (BloodOxygenChartData) obj;
                BloodOxygenChartData bloodOxygenChartData4 = (BloodOxygenChartData) obj2;
                return bloodOxygenChartData3.holder == bloodOxygenChartData4.holder;
            case 2:
                BloodPressureChartData bloodPressureChartData = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData2 = (BloodPressureChartData) obj2;
                return bloodPressureChartData.holder == bloodPressureChartData2.holder;
            case 3:
                BloodPressureChartData bloodPressureChartData3 = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData4 = (BloodPressureChartData) obj2;
                return bloodPressureChartData3.holder == bloodPressureChartData4.holder;
            case 4:
                BloodPressureChartData bloodPressureChartData5 = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData6 = (BloodPressureChartData) obj2;
                return bloodPressureChartData5.holder == bloodPressureChartData6.holder;
            case 5:
                BloodPressureChartData bloodPressureChartData7 = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData8 = (BloodPressureChartData) obj2;
                return bloodPressureChartData7.holder == bloodPressureChartData8.holder;
            case 6:
                // Strings use equals in both methods, so an edited string is seen as one removal
                // plus one insertion, not as an update in place.
                return ((String) obj).equals((String) obj2);
            case 7:
                return ((ContactEntity) obj).isSameContent((ContactEntity) obj2);
            case 8:
                // Type 8 checks content with isSameContent but identity with equals, whereas type
                // 7 uses isSameContent for both checks.
                return ((ContactEntity) obj).isSameContent((ContactEntity) obj2);
            case 9:
                return ((DndEntity) obj).equalsAllFields((DndEntity) obj2);
            case 10:
                return ((WatchShortcutType) obj).equals((WatchShortcutType) obj2);
            case 11:
                MainScreenCard mainScreenCard = (MainScreenCard) obj;
                MainScreenCard other = (MainScreenCard) obj2;
                if (mainScreenCard == other) {
                    return true;
                }
                // Cards are unchanged only when cardType and the current visible value both match.
                // visible must hold a non-null Boolean on both cards, because the value is
                // unboxed.
                return other != null && mainScreenCard.cardType == other.cardType && ((Boolean) mainScreenCard.visible.getValue()).booleanValue() == ((Boolean) other.visible.getValue()).booleanValue();
            default:
                return ((NotificationGroupEntity) obj).equalsDeep((NotificationGroupEntity) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                BloodOxygenChartData bloodOxygenChartData = (BloodOxygenChartData) obj;
                BloodOxygenChartData bloodOxygenChartData2 = (BloodOxygenChartData) obj2;
                return bloodOxygenChartData.holder == bloodOxygenChartData2.holder;
            case 1:
                BloodOxygenChartData bloodOxygenChartData3 = (BloodOxygenChartData) obj;
                BloodOxygenChartData bloodOxygenChartData4 = (BloodOxygenChartData) obj2;
                return bloodOxygenChartData3.holder == bloodOxygenChartData4.holder;
            case 2:
                BloodPressureChartData bloodPressureChartData = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData2 = (BloodPressureChartData) obj2;
                return bloodPressureChartData.holder == bloodPressureChartData2.holder;
            case 3:
                BloodPressureChartData bloodPressureChartData3 = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData4 = (BloodPressureChartData) obj2;
                return bloodPressureChartData3.holder == bloodPressureChartData4.holder;
            case 4:
                BloodPressureChartData bloodPressureChartData5 = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData6 = (BloodPressureChartData) obj2;
                return bloodPressureChartData5.holder == bloodPressureChartData6.holder;
            case 5:
                BloodPressureChartData bloodPressureChartData7 = (BloodPressureChartData) obj;
                BloodPressureChartData bloodPressureChartData8 = (BloodPressureChartData) obj2;
                return bloodPressureChartData7.holder == bloodPressureChartData8.holder;
            case 6:
                return ((String) obj).equals((String) obj2);
            case 7:
                return ((ContactEntity) obj).isSameContent((ContactEntity) obj2);
            case 8:
                return ((ContactEntity) obj).equals((ContactEntity) obj2);
            case 9:
                // DndEntity items match by id alone, so edits to other fields count as updates to
                // the same row through equalsAllFields.
                return ((DndEntity) obj).getId() == ((DndEntity) obj2).getId();
            case 10:
                // Shortcut types match by reference here but by equals in areContentsTheSame.
                return ((WatchShortcutType) obj) == ((WatchShortcutType) obj2);
            case 11:
                // Cards match by cardType alone, so a change in visibility keeps the row and is
                // caught by areContentsTheSame as a content change.
                return ((MainScreenCard) obj).cardType == ((MainScreenCard) obj2).cardType;
            default:
                return ((NotificationGroupEntity) obj).equals((NotificationGroupEntity) obj2);
        }
    }
}
