/*
 * Keeps several sorted lists in order and mirrors their changes into whatever shows them. A
 * SortedList calls compare, areItemsTheSame and areContentsTheSame to place and match items, then
 * calls onInserted, onRemoved, onMoved or onChanged after its contents change. Each of these six
 * methods switches on type to cast the items and the owner to the matching classes. The
 * measurement lists read the owner's sortOrder string on every comparison, so changing it changes
 * the order used for later inserts. For type 3 there is no adapter: the callbacks add, remove,
 * move and relabel Chip views in the fragment's chip group directly, building each chip's text
 * with createLabel.
 */
package app.pulse;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.recyclerview.widget.SortedList;

import com.google.android.material.chip.Chip;
import com.google.common.base.Objects;

import adapters.IconSelectionAdapter;
import app.ui.editors.ChipItem;
import app.ui.editors.ClickDispatcher;
import app.util2.AppUtils;
import app.workout.WorkoutDetailsAdapter;
import app.ui.settings2.BatteryDetailsAdapter;
import app.ui.settings2.DiscoverAdapter;
import app.ui.settings2.DiscoverItem;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;
import hu.selronia.tibowa.ui.text.TextFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceElementAdapter;
import hu.selronia.tibowa.uimanager.ImageDecodeHelper;
import watchface.TextElement;
import watchface.WatchFaceElement;

import java.text.Collator;

/**
 * SortedList callback shared by many lists. type picks both the item class and the owner class: 0
 * to 2 use DetailsAdapter, 3 uses TextFragment with ChipItem, 4 uses WatchFaceElementAdapter with
 * TextElement, 5 uses WorkoutDetailsAdapter, 6 and 7 use ui.bloodoxygen.DetailsAdapter, 8 uses
 * BatteryDetailsAdapter, 9 uses DiscoverAdapter, and any other value uses IconSelectionAdapter
 * with NotificationCorrectionEntity.
 */
public final class ChipSortCallback extends SortedList.Callback {
    /**
     * Selects the item class, the owner class and the ordering rules; any value outside 0 to 9
     * falls to the notification-correction branch, so a wrong number fails only at the first cast
     * in a callback.
     */
    public final int type;
    /**
     * The object notified of changes and the source of sort settings and lazily created collators;
     * its class must match type, because every method casts it again on each call and throws
     * ClassCastException otherwise.
     */
    public final Object owner;

    @Override
    public final int compare(Object o1, Object o2) {
        int retval;
        // Each branch casts both items to its type's class, so passing objects of another class
        // throws ClassCastException at the cast.
        switch (this.type) {
            case 0: {
                PulseEntity newItem = (PulseEntity) o1;
                PulseEntity otherItem = (PulseEntity) o2;
                // Starts at -1 so a sortOrder matching none of the four strings reaches the
                // default branch, which orders by time ascending; a null sortOrder makes the
                // string switch throw NullPointerException.
                byte sortMode = -1;
                switch (((DetailsAdapter) this.owner).sortOrder) {
                    case "SORT_VALUE_DESC":
                        sortMode = 0;
                        break;
                    case "SORT_TIME_ASC":
                        sortMode = 1;
                        break;
                    case "SORT_VALUE_ASC":
                        sortMode = 2;
                        break;
                    case "SORT_TIME_DESC":
                        sortMode = 3;
                        break;
                }

                // Value orders fall back to time, and time orders fall back to id and then to the
                // synchronized flag, so records sharing a timestamp still get a fixed order.
                // Example with SORT_VALUE_DESC: values 80 at time 100 and 80 at time 200 tie on
                // value, the time comparison gives -1, negated to 1, so the later reading comes
                // first.
                switch (sortMode) {
                    case 0:
                        retval = Integer.compare(newItem.value, otherItem.value) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time) * -1;
                        }
                        break;
                    case 1:
                        retval = Long.compare(newItem.time, otherItem.time);
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id);
                            if (retval == 0) {
                                // Boolean.compare puts false before true, so in ascending time
                                // order an unsynchronized record precedes a synchronized one with
                                // the same time and id.
                                retval = Boolean.compare(newItem.synchronizedFlag, otherItem.synchronizedFlag);
                            }
                        }
                        break;
                    case 2:
                        retval = Integer.compare(newItem.value, otherItem.value);
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time);
                        }
                        break;
                    case 3:
                        // Descending time negates every tie-breaker too, giving the exact reverse
                        // of SORT_TIME_ASC rather than only reversing the main key.
                        retval = Long.compare(newItem.time, otherItem.time) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id) * -1;
                            if (retval == 0) {
                                retval = Boolean.compare(newItem.synchronizedFlag, otherItem.synchronizedFlag) * -1;
                            }
                        }
                        break;
                    default:
                        retval = Long.compare(newItem.time, otherItem.time);
                }
                break;}
            case 1: {
                SleepValueEntity newItem = (SleepValueEntity) o1;
                SleepValueEntity otherItem = (SleepValueEntity) o2;
                // Same string-to-mode mapping as the pulse branch, reading the same DetailsAdapter
                // sortOrder field.
                byte sortMode = -1;
                switch (((DetailsAdapter) this.owner).sortOrder) {
                    case "SORT_VALUE_DESC":
                        sortMode = 0;
                        break;
                    case "SORT_TIME_ASC":
                        sortMode = 1;
                        break;
                    case "SORT_VALUE_ASC":
                        sortMode = 2;
                        break;
                    case "SORT_TIME_DESC":
                        sortMode = 3;
                        break;
                }

                switch (sortMode) {
                    case 0:
                        // In the value modes sleep records are ordered by duration, not by the
                        // value field that areItemsTheSame checks; duration ties fall back to
                        // time, and time ties fall back to id with no third key.
                        retval = Long.compare(newItem.duration, otherItem.duration) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time) * -1;
                        }
                        break;
                    case 1:
                        retval = Long.compare(newItem.time, otherItem.time);
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id);
                        }
                        break;
                    case 2:
                        retval = Long.compare(newItem.duration, otherItem.duration);
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time);
                        }
                        break;
                    case 3:
                        retval = Long.compare(newItem.time, otherItem.time) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id) * -1;
                        }
                        break;
                    default:
                        retval = Long.compare(newItem.time, otherItem.time);
                }
                break;}
            case 2: {
                // Activity records use timestamp where the other branches use time; otherwise the
                // four modes match the sleep branch, with id as the last tie-breaker.
                ActivityEntity newItem = (ActivityEntity) o1;
                ActivityEntity otherItem = (ActivityEntity) o2;
                byte sortMode = -1;
                switch (((DetailsAdapter) this.owner).sortOrder) {
                    case "SORT_VALUE_DESC":
                        sortMode = 0;
                        break;
                    case "SORT_TIME_ASC":
                        sortMode = 1;
                        break;
                    case "SORT_VALUE_ASC":
                        sortMode = 2;
                        break;
                    case "SORT_TIME_DESC":
                        sortMode = 3;
                        break;
                }

                switch (sortMode) {
                    case 0:
                        retval = Integer.compare(newItem.value, otherItem.value) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.timestamp, otherItem.timestamp) * -1;
                        }
                        break;
                    case 1:
                        retval = Long.compare(newItem.timestamp, otherItem.timestamp);
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id);
                        }
                        break;
                    case 2:
                        retval = Integer.compare(newItem.value, otherItem.value);
                        if (retval == 0) {
                            retval = Long.compare(newItem.timestamp, otherItem.timestamp);
                        }
                        break;
                    case 3:
                        retval = Long.compare(newItem.timestamp, otherItem.timestamp) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id) * -1;
                        }
                        break;
                    default:
                        retval = Long.compare(newItem.timestamp, otherItem.timestamp);
                }
                break;}
            case 3: {
                // Null items sort after non-null ones; two nulls give -1.
                ChipItem newItem = (ChipItem) o1;
                final ChipItem otherItem = (ChipItem) o2;
                TextFragment ct = (TextFragment) this.owner;
                if (newItem == null && otherItem == null) {
                    retval = -1;
                } else if (newItem == null) {
                    retval = 1;
                } else if (otherItem == null) {
                    retval = -1;
                } else {
                    // The collator lives on the fragment, is created on first use from the default
                    // locale and is reused by every later comparison, so labels order by locale
                    // rules rather than by raw character codes.
                    if (ct.collator == null) {
                        ct.collator = Collator.getInstance();
                    }

                    retval = ct.collator.compare(newItem.label, otherItem.label);
                }
                break;}
            case 4: {
                // Text elements are ordered by the ordinal of their element type, so the list
                // follows the declaration order of that enum; null items go after non-null ones.
                WatchFaceElement newItem = (TextElement) o1;
                WatchFaceElement otherItem = (TextElement) o2;
                if (newItem == null && otherItem == null) {
                    retval = -1;
                } else if (newItem == null) {
                    retval = 1;
                } else if (otherItem == null) {
                    retval = -1;
                } else {
                    retval = Integer.compare(newItem.getWatchFaceElementType().ordinal(), otherItem.getWatchFaceElementType().ordinal());
                }
                break;}
            case 5: {
                WorkoutValueEntity newItem = (WorkoutValueEntity) o1;
                WorkoutValueEntity otherItem = (WorkoutValueEntity) o2;
                byte sortMode = -1;
                // Workout records follow the same value and time modes with id as the final
                // tie-breaker; the sort setting here comes from WorkoutDetailsAdapter.
                switch (((WorkoutDetailsAdapter) this.owner).sortOrder) {
                    case "SORT_VALUE_DESC":
                        sortMode = 0;
                        break;
                    case "SORT_TIME_ASC":
                        sortMode = 1;
                        break;
                    case "SORT_VALUE_ASC":
                        sortMode = 2;
                        break;
                    case "SORT_TIME_DESC":
                        sortMode = 3;
                        break;
                }

                switch (sortMode) {
                    case 0:
                        retval = Integer.compare(newItem.value, otherItem.value) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time) * -1;
                        }
                        break;
                    case 1:
                        retval = Long.compare(newItem.time, otherItem.time);
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id);
                        }
                        break;
                    case 2:
                        retval = Integer.compare(newItem.value, otherItem.value);
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time);
                        }
                        break;
                    case 3:
                        retval = Long.compare(newItem.time, otherItem.time) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id) * -1;
                        }
                        break;
                    default:
                        retval = Long.compare(newItem.time, otherItem.time);
                }
                break;}
            case 6: {
                BloodOxygenEntity newItem = (BloodOxygenEntity) o1;
                BloodOxygenEntity otherItem = (BloodOxygenEntity) o2;
                byte sortMode = -1;
                // Types 6 and 7 both cast the owner to ui.bloodoxygen.DetailsAdapter and read its
                // sortOrder.
                switch (((ui.bloodoxygen.DetailsAdapter) this.owner).sortOrder) {
                    case "SORT_VALUE_DESC":
                        sortMode = 0;
                        break;
                    case "SORT_TIME_ASC":
                        sortMode = 1;
                        break;
                    case "SORT_VALUE_ASC":
                        sortMode = 2;
                        break;
                    case "SORT_TIME_DESC":
                        sortMode = 3;
                        break;
                }

                switch (sortMode) {
                    case 0:
                        retval = Integer.compare(newItem.value, otherItem.value) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time) * -1;
                        }
                        break;
                    case 1:
                        retval = Long.compare(newItem.time, otherItem.time);
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id);
                            // As in the pulse branch, time modes break id ties with the
                            // isSynchronized flag, false first when ascending and true first when
                            // descending.
                            if (retval == 0) {
                                retval = Boolean.compare(newItem.isSynchronized, otherItem.isSynchronized);
                            }
                        }
                        break;
                    case 2:
                        retval = Integer.compare(newItem.value, otherItem.value);
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time);
                        }
                        break;
                    case 3:
                        retval = Long.compare(newItem.time, otherItem.time) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id) * -1;
                            if (retval == 0) {
                                retval = Boolean.compare(newItem.isSynchronized, otherItem.isSynchronized) * -1;
                            }
                        }
                        break;
                    default:
                        retval = Long.compare(newItem.time, otherItem.time);
                }
                break;}
            case 7: {
                BloodPressureEntity newItem = (BloodPressureEntity) o1;
                BloodPressureEntity otherItem = (BloodPressureEntity) o2;
                byte sortMode = -1;
                switch (((ui.bloodoxygen.DetailsAdapter) this.owner).sortOrder) {
                    case "SORT_VALUE_DESC":
                        sortMode = 0;
                        break;
                    case "SORT_TIME_ASC":
                        sortMode = 1;
                        break;
                    case "SORT_VALUE_ASC":
                        sortMode = 2;
                        break;
                    case "SORT_TIME_DESC":
                        sortMode = 3;
                        break;
                }

                switch (sortMode) {
                    case 0:
                        // Blood pressure sorts by the systolic reading only; entries with equal
                        // systolic values fall back to time whatever their diastolic values are.
                        retval = Integer.compare(newItem.valueSystolic, otherItem.valueSystolic) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time) * -1;
                        }
                        break;
                    case 1:
                        retval = Long.compare(newItem.time, otherItem.time);
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id);
                            if (retval == 0) {
                                retval = Boolean.compare(newItem.synced, otherItem.synced);
                            }
                        }
                        break;
                    case 2:
                        retval = Integer.compare(newItem.valueSystolic, otherItem.valueSystolic);
                        if (retval == 0) {
                            retval = Long.compare(newItem.time, otherItem.time);
                        }
                        break;
                    case 3:
                        retval = Long.compare(newItem.time, otherItem.time) * -1;
                        if (retval == 0) {
                            retval = Long.compare(newItem.id, otherItem.id) * -1;
                            if (retval == 0) {
                                retval = Boolean.compare(newItem.synced, otherItem.synced) * -1;
                            }
                        }
                        break;
                    default:
                        retval = Long.compare(newItem.time, otherItem.time);
                }
                break;}
            case 8: {
                BatteryEntity newItem = (BatteryEntity) o1;
                BatteryEntity otherItem = (BatteryEntity) o2;
                // Battery history is always newest first: there is no sortOrder lookup and no
                // tie-breaker, so equal times compare as 0.
                retval = Long.compare(newItem.time, otherItem.time) * -1;
                break;}
            case 9: {
                DiscoverItem newItem = (DiscoverItem) o1;
                DiscoverItem otherItem = (DiscoverItem) o2;
                // The address comparison only matters when it is 0; whenever the addresses differ
                // and at most one entry is selected, the checks below replace its result.
                String myAddress = newItem.address;
                String theirAddress = otherItem.address;
                boolean theirSelected = otherItem.selected;
                retval = myAddress.compareTo(theirAddress);
                // Selected first, then preferred watch types, then by name (unnamed last) or signal strength
                if (retval != 0 && (!newItem.selected || !theirSelected)) {
                    // A selected entry goes first whenever the other one is not selected.
                    if (newItem.selected) {
                        retval = -1;
                    } else if (!theirSelected && (newItem.watchType.isPreferred() || !otherItem.watchType.isPreferred())) {
                        // With both unselected, a preferred watch type goes ahead of a
                        // non-preferred one; otherwise both share the same preference and names
                        // decide.
                        if (!otherItem.watchType.isPreferred() && newItem.watchType.isPreferred()) {
                            retval = -1;
                        } else if (newItem.name == null && otherItem.name == null) {
                            // Two unnamed devices order by signal strength, strongest first: rssi
                            // -50 against -70 gives Integer.compare 1, negated to -1, so the -50
                            // device comes first.
                            retval = Integer.compare(newItem.rssi, otherItem.rssi) * -1;
                        } else if (newItem.name == null) {
                            retval = 1;
                        } else if (otherItem.name == null) {
                            retval = -1;
                        } else {
                            // Named devices compare with String.compareTo, which is case-sensitive
                            // and not locale-aware, unlike the collator branches elsewhere in this
                            // method.
                            retval = newItem.name.compareTo(otherItem.name);
                        }
                    } else {
                        // The other entry goes first: it is selected while this one is not, or
                        // only it has a preferred watch type.
                        retval = 1;
                    }
                } else if (newItem.selected && theirSelected) {
                    // Two selected entries compare as 0 even with different addresses, so this
                    // method places neither ahead of the other; when the addresses match and not
                    // both are selected, the result is already 0 from the address comparison.
                    retval = 0;
                }
                break;}
            default: {
                NotificationCorrectionEntity newItem = (NotificationCorrectionEntity) o1;
                NotificationCorrectionEntity otherItem = (NotificationCorrectionEntity) o2;
                // The collator is created lazily on the adapter, as the fragment does for chips,
                // and then reused for every later comparison.
                IconSelectionAdapter ct = (IconSelectionAdapter) this.owner;
                if (ct.collator == null) {
                    ct.collator = Collator.getInstance();
                }

                // Entries with an empty find string sort after those with one; when both finds are
                // empty, an empty replace sorts last and otherwise the replace strings decide.
                // Example: an entry with find "" against one with find "a" returns 1, putting the
                // blank entry below.
                if (newItem.find.isEmpty() && otherItem.find.isEmpty()) {
                    if (newItem.replace.isEmpty() && !otherItem.replace.isEmpty()) {
                        retval = 1;
                    } else if (!newItem.replace.isEmpty() && otherItem.replace.isEmpty()) {
                        retval = -1;
                    } else {
                        retval = ct.collator.compare(newItem.replace, otherItem.replace);
                    }
                } else if (newItem.find.isEmpty() && !otherItem.find.isEmpty()) {
                    retval = 1;
                } else if (!newItem.find.isEmpty() && otherItem.find.isEmpty()) {
                    retval = -1;
                } else {
                    // Non-empty finds are compared by collator, with replace as the tie-breaker
                    // for two entries matching the same text.
                    retval = ct.collator.compare(newItem.find, otherItem.find);
                    if (retval == 0) {
                        retval = ct.collator.compare(newItem.replace, otherItem.replace);
                    }
                }
            }
        }

        return retval;
    }

    @Override
    public final boolean areItemsTheSame(Object o1, Object o2) {
        boolean retval;
        // SortedList calls this for an added item that compares as 0 against an existing one; true
        // makes it replace that entry instead of inserting a second, so each branch defines what
        // identity means for its type.
        switch (this.type) {
            case 0: {
                PulseEntity newItem = (PulseEntity) o1;
                PulseEntity otherItem = (PulseEntity) o2;
                // Identity includes the value, so a record whose value changed under the same id
                // counts as a different item, and SortedList adds it rather than replacing the old
                // one.
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 1: {
                SleepValueEntity newItem = (SleepValueEntity) o1;
                SleepValueEntity otherItem = (SleepValueEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 2: {
                ActivityEntity newItem = (ActivityEntity) o1;
                ActivityEntity otherItem = (ActivityEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 3: {
                ChipItem newItem = (ChipItem) o1;
                ChipItem otherItem = (ChipItem) o2;
                // Chip items are matched by whatever ChipItem.equals decides.
                retval = newItem.equals(otherItem);
                break;}
            case 4: {
                WatchFaceElement newItem = (TextElement) o1;
                WatchFaceElement otherItem = (TextElement) o2;
                // Elements match when their element type matches; since compare also returns 0 for
                // the same type, adding a second element of an existing type replaces the first.
                retval = newItem.getWatchFaceElementType() == otherItem.getWatchFaceElementType();
                break;}
            case 5: {
                WorkoutValueEntity newItem = (WorkoutValueEntity) o1;
                WorkoutValueEntity otherItem = (WorkoutValueEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 6: {
                BloodOxygenEntity newItem = (BloodOxygenEntity) o1;
                BloodOxygenEntity otherItem = (BloodOxygenEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 7: {
                BloodPressureEntity newItem = (BloodPressureEntity) o1;
                BloodPressureEntity otherItem = (BloodPressureEntity) o2;
                // Blood pressure identity uses id and systolic value only; a change in the
                // diastolic value alone is caught by areContentsTheSame.
                retval = newItem.id == otherItem.id && newItem.valueSystolic == otherItem.valueSystolic;
                break;}
            case 8: {
                BatteryEntity newItem = (BatteryEntity) o1;
                BatteryEntity otherItem = (BatteryEntity) o2;
                // Battery entries are identified by id alone.
                retval = newItem.id == otherItem.id;
                break;}
            case 9: {
                DiscoverItem newItem = (DiscoverItem) o1;
                DiscoverItem otherItem = (DiscoverItem) o2;
                // Devices are matched by address; equal addresses always compare as 0 above, so a
                // rescanned device replaces its earlier entry.
                retval = newItem.address.equals(otherItem.address);
                break;}
            default: {
                NotificationCorrectionEntity newItem = (NotificationCorrectionEntity) o1;
                NotificationCorrectionEntity otherItem = (NotificationCorrectionEntity) o2;
                // Reference identity: a separately loaded copy of the same row is a different
                // item.
                retval = newItem == otherItem;
            }
        }

        return retval;
    }

    @Override
    public final void onChanged(int position, int count) {
        // Runs after SortedList has replaced items whose contents changed; every adapter branch
        // forwards the range unchanged, and only the chip branch updates views itself.
        switch (this.type) {
            case 0:
                ((DetailsAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 1:
                ((DetailsAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 2:
                ((DetailsAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 3: {
                TextFragment ct = (TextFragment) this.owner;
                // Relabels the existing chip views in place; this relies on the chip group's
                // children staying index-aligned with ct.chipList, which the insert, remove and
                // move branches keep.
                for (int i = position; i < position + count; ++i) {
                    Chip chip = (Chip) ct.binding.chipGroup.getChildAt(i);
                    chip.setText(createLabel((ChipItem) ct.chipList.get(i)));
                }

                break;}
            case 4:
                ((WatchFaceElementAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 5:
                ((WorkoutDetailsAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 6:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 7:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 8:
                ((BatteryDetailsAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            case 9:
                ((DiscoverAdapter) this.owner).notifyItemRangeChanged(position, count);
                break;
            default:
                ((IconSelectionAdapter) this.owner).notifyItemRangeChanged(position, count);
        }

    }

    @Override
    public final void onInserted(int position, int count) {
        // Runs after SortedList has inserted items; adapter branches forward the range, and the
        // chip branch creates the views.
        switch (this.type) {
            case 0:
                ((DetailsAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            case 1:
                ((DetailsAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            case 2:
                ((DetailsAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            case 3: {
                TextFragment ct = (TextFragment) this.owner;
                // Adds one chip per position in ascending order, so each chip lands right after
                // the one added before it and the children stay aligned with chipList.
                for (int i = position; i < position + count; ++i) {
                    // Inflating with a null parent returns the layout's root view, which must be a
                    // Chip for the cast to succeed.
                    Chip chip = (Chip) View.inflate(ct.getContext(), R.layout.chip_entry, null);
                    chip.setText(createLabel((ChipItem) ct.chipList.get(i)));
                    // Both listeners are bound to this callback, tagged 0 for a tap on the chip
                    // and 1 for a tap on its close icon.
                    chip.setOnClickListener(new ClickDispatcher(this, 0));
                    chip.setOnCloseIconClickListener(new ClickDispatcher(this, 1));
                    ct.binding.chipGroup.addView(chip, i);
                }

                break;}
            case 4:
                ((WatchFaceElementAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            // The adapter branches here, as in the other change callbacks, pass position and count
            // through unchanged.
            case 5:
                ((WorkoutDetailsAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            case 6:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            case 7:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            case 8:
                ((BatteryDetailsAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            case 9:
                ((DiscoverAdapter) this.owner).notifyItemRangeInserted(position, count);
                break;
            default:
                ((IconSelectionAdapter) this.owner).notifyItemRangeInserted(position, count);
        }

    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Only the chip branch moves anything itself; the others report the move to their adapter.
        switch (this.type) {
            case 0:
                ((DetailsAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 1:
                ((DetailsAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 2:
                ((DetailsAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 3: {
                TextFragment ct = (TextFragment) this.owner;
                // Moving a chip means detaching the view and adding it again; toPosition is
                // applied after the removal, so it is the chip's final index.
                View view = ct.binding.chipGroup.getChildAt(fromPosition);
                ct.binding.chipGroup.removeViewAt(fromPosition);
                ct.binding.chipGroup.addView(view, toPosition);
                break;}
            case 4:
                ((WatchFaceElementAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 5:
                ((WorkoutDetailsAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 6:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 7:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 8:
                ((BatteryDetailsAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            case 9:
                ((DiscoverAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
                break;
            default:
                ((IconSelectionAdapter) this.owner).notifyItemMoved(fromPosition, toPosition);
        }

    }

    @Override
    public final void onRemoved(int position, int count) {
        switch (this.type) {
            case 0:
                ((DetailsAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 1:
                ((DetailsAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 2:
                ((DetailsAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 3: {
                TextFragment ct = (TextFragment) this.owner;
                // Each removal shifts the following chips down to the same index
                for (int i = position; i < position + count; ++i) {
                    // Skips removal when no child exists at that index, so a range longer than the
                    // chip group does not fail.
                    if (ct.binding.chipGroup.getChildAt(position) != null) {
                        ct.binding.chipGroup.removeViewAt(position);
                    }
                }

                break;}
            case 4:
                ((WatchFaceElementAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 5:
                ((WorkoutDetailsAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 6:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 7:
                ((ui.bloodoxygen.DetailsAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 8:
                ((BatteryDetailsAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            case 9:
                ((DiscoverAdapter) this.owner).notifyItemRangeRemoved(position, count);
                break;
            default:
                ((IconSelectionAdapter) this.owner).notifyItemRangeRemoved(position, count);
        }

    }

    @Override
    public final boolean areContentsTheSame(Object o1, Object o2) {
        boolean retval;
        // Called for items that areItemsTheSame matched; false makes SortedList report the
        // position through onChanged.
        switch (this.type) {
            case 0: {
                PulseEntity newItem = (PulseEntity) o1;
                PulseEntity otherItem = (PulseEntity) o2;
                // The same id-and-value test as areItemsTheSame, so for these types every matched
                // item counts as unchanged and onChanged is not called for it.
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 1: {
                SleepValueEntity newItem = (SleepValueEntity) o1;
                SleepValueEntity otherItem = (SleepValueEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 2: {
                ActivityEntity newItem = (ActivityEntity) o1;
                ActivityEntity otherItem = (ActivityEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 3: {
                ChipItem newItem = (ChipItem) o1;
                ChipItem otherItem = (ChipItem) o2;
                // Null handling mirrors compare; two non-null items match when they are the same
                // object or share both label and value, the two fields createLabel prints.
                if (newItem == null && otherItem == null) {
                    retval = true;
                } else {
                    if (newItem == null && otherItem != null) {
                        retval = false;
                    } else {
                        if (newItem != null && otherItem == null) {
                            retval = false;
                        } else {
                            retval = newItem == otherItem
                                    || newItem.label.equals(otherItem.label) && newItem.value.equals(otherItem.value);
                        }
                    }
                }
                break;}
            case 4: {
                TextElement newItem = (TextElement) o1;
                TextElement otherItem = (TextElement) o2;
                // The type match in areItemsTheSame pairs the elements, and equalsFields decides
                // whether the matched element is reported as changed.
                retval = newItem.equalsFields(otherItem);
                break;}
            case 5: {
                WorkoutValueEntity newItem = (WorkoutValueEntity) o1;
                WorkoutValueEntity otherItem = (WorkoutValueEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 6: {
                BloodOxygenEntity newItem = (BloodOxygenEntity) o1;
                BloodOxygenEntity otherItem = (BloodOxygenEntity) o2;
                retval = newItem.id == otherItem.id && newItem.value == otherItem.value;
                break;}
            case 7: {
                BloodPressureEntity newItem = (BloodPressureEntity) o1;
                BloodPressureEntity otherItem = (BloodPressureEntity) o2;
                // Contents add the diastolic value, so an entry that changed only in diastolic is
                // reported through onChanged.
                retval = newItem.id == otherItem.id && newItem.valueSystolic == otherItem.valueSystolic && newItem.valueDiastolic == otherItem.valueDiastolic;
                break;}
            case 8: {
                BatteryEntity newItem = (BatteryEntity) o1;
                BatteryEntity otherItem = (BatteryEntity) o2;
                // With id as both identity and content, a matched battery entry is never reported
                // as changed.
                retval = newItem.id == otherItem.id;
                break;}
            case 9: {
                DiscoverItem newItem = (DiscoverItem) o1;
                DiscoverItem otherItem = (DiscoverItem) o2;
                if (otherItem != null) {
                    // Every shown field is compared, including rssi, so a signal change alone
                    // triggers onChanged; Objects.equal treats two nulls as equal, which covers
                    // unnamed devices.
                    retval = newItem.selected == otherItem.selected && newItem.connected == otherItem.connected && newItem.bondState == otherItem.bondState && newItem.rssi == otherItem.rssi && Objects.equal(newItem.address, otherItem.address) && Objects.equal(newItem.name, otherItem.name) && Objects.equal(newItem.watchType, otherItem.watchType);
                } else {
                    retval = false;
                }
                break;}
            default: {
                NotificationCorrectionEntity newItem = (NotificationCorrectionEntity) o1;
                NotificationCorrectionEntity otherItem = (NotificationCorrectionEntity) o2;
                // replace is compared null-safely while find is dereferenced directly, so find
                // must be non-null on the new item.
                retval = newItem.id == otherItem.id && newItem.groupId == otherItem.groupId && newItem.find.equals(otherItem.find) && (newItem.replace == null && otherItem.replace == null || newItem.replace != null && newItem.replace.equals(otherItem.replace));
            }
        }

        return retval;
    }

    /**
     * Both arguments are stored as given; nothing checks that t matches the adapter's class.
     */
    public ChipSortCallback(Object adapter, int t) {
        this.type = t;
        this.owner = adapter;
    }

    /**
     * Builds the chip text label + "  ->  " + value and draws a tinted circle icon over the middle
     * of the arrow.
     */
    public SpannableString createLabel(ChipItem item) {
        TextFragment ct = (TextFragment) this.owner;
        SpannableString retval = new SpannableString(item.label + "  ->  " + item.value);
        Drawable icon = AppUtils.loadDrawable(ct.getContext(), R.drawable.circle_bold);
        // ImageSpan draws within the drawable's bounds, so they must be set; 14 dp is converted to
        // pixels for both width and height.
        icon.setBounds(0, 0, (int) ImageDecodeHelper.dpToPx(14.0f, ct.getContext()), (int) ImageDecodeHelper.dpToPx(14.0f, ct.getContext()));
        icon.setTintList(ColorStateList.valueOf(ImageDecodeHelper.resolveSecondaryColor(ct.getContext())));
        ImageSpan imageSpan = new ImageSpan(icon, 2);
        // The span covers four of the six separator characters. Example: label "ab" gives "ab  ->
        // x"; the span runs from index 3 to 7 and replaces " -> ", leaving one space on each side
        // of the icon.
        retval.setSpan(imageSpan, item.label.length() + 1, item.label.length() + 5, 18);
        return retval;
    }
}
