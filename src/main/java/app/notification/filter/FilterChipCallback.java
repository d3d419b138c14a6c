/*
 * Keeps a chip group of the owning ContactFilterFragment in step with one of its sorted string
 * lists, chosen by kind. The SortedList calls compare to place entries and then reports inserts,
 * removals, moves and changes by index. Each of those callbacks edits the chip at that same index,
 * so chip i shows list entry i. Ordering uses a Collator stored on the owner, so both lists sort
 * by the same rules.
 */
package app.notification.filter;

import android.view.View;

import androidx.recyclerview.widget.SortedList;

import com.google.android.material.chip.Chip;

import app.dnd.DndClickHandler;

import hu.selronia.haylou.hello.R;

import java.text.Collator;

public final class FilterChipCallback extends SortedList.Callback<String> {
    /**
     * 0 selects containsItems and containsChipGroup; every other value selects notContainsItems
     * and notContainsChipGroup.
     */
    public final int kind;
    public final ContactFilterFragment owner;
    public FilterChipCallback(ContactFilterFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public int compare(String o1, String o2) {
        String containsName1 = o1;
        String containsName2 = o2;
        // A null sorts after any non-null string; for example compare(null, "a") returns 1.
        if (containsName1 == null && containsName2 == null) {
            return -1; 
        } if (containsName1 == null && containsName2 != null) {
            return 1; 
        } else if (containsName1 != null && containsName2 == null) {
            return -1; 
        }
        // The collator is created on the first comparison with the default locale and kept on the
        // owner, so later comparisons on either list reuse it.
        if (owner.collator == null) {
            owner.collator = Collator.getInstance();
        }
        return owner.collator.compare(containsName1, containsName2);
    }
    @Override
    public boolean areContentsTheSame(String o1, String o2) {
        // Both kinds apply the same null-tolerant string equality: two nulls match, a null and a
        // non-null never do, and otherwise String.equals decides.
        switch (kind) {
            case 0: {
                String containsName1 = o1;
                String containsName2 = o2;

                if (containsName1 == null && containsName2 == null) {
                    return true;
                } else if (containsName1 == null && containsName2 != null) {
                    return false;
                } else if (containsName1 != null && containsName2 == null) {
                    return false;
                } else {
                    return containsName1.equals(containsName2);
                }
            }
            default: {
                String notContainsName1 = o1;
                String notContainsName2 = o2;

                if (notContainsName1 == null && notContainsName2 == null) {
                    return true;
                } else if (notContainsName1 == null && notContainsName2 != null) {
                    return false;
                } else if (notContainsName1 != null && notContainsName2 == null) {
                    return false;
                } else {
                    return notContainsName1.equals(notContainsName2);
                }
            }
        }
    }
    @Override
    public boolean areItemsTheSame(String o1, String o2) {
        switch (kind) {
            // An entry's identity is its text, so the same-item check is String.equals for either
            // kind.
            case 0:
                return o1.equals(o2);
            default:
                return o1.equals(o2);
        }
    }
    @Override
    public void onInserted(int position, int count) {
        switch (kind) {
            case 0: {
                for (int loop = position; loop < position + count; loop++) {
                    // Each new chip is inflated without a parent and added at its list index,
                    // shifting later chips right; an insert of count 2 at position 1 puts the
                    // chips at 1 and 2 in list order.
                    Chip chip = (Chip) View.inflate(owner.getContext(), R.layout.chip_entry, null);
                    // The tag records which list the chip belongs to; the same owner listens for
                    // close-icon clicks from both groups.
                    chip.setTag("CONTAINS");
                    chip.setText((CharSequence) owner.containsItems.get(loop));
                    chip.setOnClickListener(new DndClickHandler(this, 4));
                    chip.setOnCloseIconClickListener(owner);
                    owner.containsChipGroup.addView(chip, loop);
                }
                break;
            }
            default: {
                for (int loop = position; loop < position + count; loop++) {
                    Chip chip = (Chip) View.inflate(owner.getContext(), R.layout.chip_entry, null);
                    chip.setTag("NOT_CONTAINS");
                    chip.setText((CharSequence) owner.notContainsItems.get(loop));
                    chip.setOnClickListener(new DndClickHandler(this, 5));
                    chip.setOnCloseIconClickListener(owner);
                    owner.notContainsChipGroup.addView(chip, loop);
                }
                break;
            }
        }
    }
    @Override
    public void onRemoved(int position, int count) {
        switch (kind) {
            case 0:
                for (int loop = position; loop < position + count; loop++) {
                    // Each removal shifts the following chips left, so removing at position count
                    // times clears position through position + count − 1; a missing child is
                    // skipped.
                    View view = owner.containsChipGroup.getChildAt(position);
                    if (view != null) {
                        owner.containsChipGroup.removeViewAt(position);
                    }
                }
                break;
            default:
                for (int loop = position; loop < position + count; loop++) {
                    View view = owner.notContainsChipGroup.getChildAt(position);
                    if (view != null) {
                        owner.notContainsChipGroup.removeViewAt(position);
                    }
                }
                break;
        }
    }
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        switch (kind) {
            case 0: {
                View view = owner.containsChipGroup.getChildAt(fromPosition);
                // The same view is detached and reinserted, so it keeps its text, tag and
                // listeners instead of being inflated again.
                owner.containsChipGroup.removeViewAt(fromPosition);
                owner.containsChipGroup.addView(view, toPosition);
                break;
            }
            default: {
                View view = owner.notContainsChipGroup.getChildAt(fromPosition);
                owner.notContainsChipGroup.removeViewAt(fromPosition);
                owner.notContainsChipGroup.addView(view, toPosition);
                break;
            }
        }
    }
    @Override
    public void onChanged(int position, int count) {
        switch (kind) {
            case 0: {
                for (int loop = position; loop < position + count; loop++) {
                    // Changed entries reuse their existing chip and only refresh its text from the
                    // list.
                    Chip chip = (Chip) owner.containsChipGroup.getChildAt(loop);
                    chip.setText((CharSequence) owner.containsItems.get(loop));
                }
                break;
            }
            default: {
                for (int loop = position; loop < position + count; loop++) {
                    Chip chip = (Chip) owner.notContainsChipGroup.getChildAt(loop);
                    chip.setText((CharSequence) owner.notContainsItems.get(loop));
                }
                break;
            }
        }
    }
}
