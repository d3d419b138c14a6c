/*
 * Drag handler for the shortcut menu lists that reorders the view model's selectedItems as a row
 * is dragged. throw_ edits the list in place and resubmits it through MenuItemAdapter. throws_
 * deselects the row and makes the adapter save. while_ marks the dragged row as selected.
 */
package app.ui.settings2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class ReorderCallback extends androidx.recyclerview.widget.t_2 {
    public ReorderCallback(int i, int j) {
        super(i, j);
    }

    // Moves the dragged item step by step to the target position and resubmits the list
    @Override
    public boolean throw_(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // selectedItems is always the list edited, whichever list's adapter is attached to the
        // recycler view.
        MenuItemAdapter menuItemAdapter = (MenuItemAdapter) recyclerView.getAdapter();
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        int targetPosition = target.getBindingAdapterPosition();
        List list = (List) ((ShortcutMenuFragment) menuItemAdapter.fragmentRef.get()).viewModel.selectedItems.getValue();
        if (bindingAdapterPosition < targetPosition) {
            // Adjacent swaps shift the items in between by one place. Example: moving from 1 to 3
            // swaps (1,2) then (2,3), so the item ends at 3 and the former items at 2 and 3 move
            // to 1 and 2.
            while (bindingAdapterPosition < targetPosition) {
                Collections.swap(list, bindingAdapterPosition, bindingAdapterPosition + 1);
                bindingAdapterPosition++;
            }
        } else {
            while (bindingAdapterPosition > targetPosition) {
                Collections.swap(list, bindingAdapterPosition, bindingAdapterPosition - 1);
                bindingAdapterPosition--;
            }
        }
        // submitItems copies the list, so the adapter diffs the new order against its previous
        // copy.
        menuItemAdapter.submitItems(list);
        return true;
    }

    @Override
    public void import_(RecyclerView.ViewHolder viewHolder) {
    }

    // Clears the selection and reports the changed list once the drag ends
    @Override
    public void throws_(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base handling runs first; the row is then deselected and the final order saved.
        super.throws_(recyclerView, viewHolder);
        viewHolder.itemView.setSelected(false);
        ((MenuItemAdapter) recyclerView.getAdapter()).onListChanged();
    }

    @Override
    public void while_(RecyclerView.ViewHolder viewHolder, int i) {
        // A null holder means no row is involved, so nothing is marked.
        if (viewHolder != null) {
            viewHolder.itemView.setSelected(true);
        }
    }
}
