/*
 * Tells DiffUtil how two lists of RuleEntry rows differ: rows are the same item when equals says
 * so, and their contents match when their package names are equal.
 */
package app.notification.filter;

import hu.selronia.tibowa.db.RuleEntry;

import java.util.List;

public final class NotificationDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public NotificationDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }
    @Override
    public int getOldListSize() {
        return oldList.size();
    }
    @Override
    public int getNewListSize() {
        return newList.size();
    }
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
    @Override
    public boolean areContentsTheSame(
            int oldItemPosition,
            int newItemPosition
    ) {
        // Both entries must be RuleEntry and the old one must have a non-null packageName, or this
        // cast or the equals call throws.
        String oldPackageName = ((RuleEntry) oldList.get(oldItemPosition)).packageName;
        String newPackageName = ((RuleEntry) newList.get(newItemPosition)).packageName;

        return oldPackageName.equals(newPackageName);
    }
}
