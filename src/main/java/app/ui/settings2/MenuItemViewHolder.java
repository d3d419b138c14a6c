/*
 * Row holder for MenuItemAdapter that moves a shortcut between the two lists when its button is
 * clicked. A click in the main list removes the item from the view model's selectedItems and
 * appends it to unselectedItems; a click in the other list does the reverse. Both LiveData values
 * are set again after the in-place edits so observers see the change, and the adapter then asks
 * the fragment to save.
 */
package app.ui.settings2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.device.WatchShortcutType;
import app.ui.binding.ActionCardBinding;

import java.lang.ref.Reference;
import java.util.List;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ActionCardBinding binding;
    public final MenuItemAdapter owner;

    public MenuItemViewHolder(MenuItemAdapter owner, ActionCardBinding binding) {
        super(binding.d);
        this.owner = owner;
        this.binding = binding;
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks while the row has no adapter position (-1) and clicks from any view other
        // than the button.
        if (getBindingAdapterPosition() <= -1 || view.getId() != this.binding.button.getId()) {
            return;
        }
        MenuItemAdapter menuItemAdapter = this.owner;
        Reference reference = menuItemAdapter.fragmentRef;
        // Moves the clicked item over to the other list
        if (menuItemAdapter.isMainList) {
            // The adapter position indexes the source list directly, so the adapter's list must
            // match selectedItems in order. Example: clicking row 2 removes selectedItems[2] and
            // appends it as the last element of unselectedItems.
            int position = getBindingAdapterPosition();
            List sourceList = (List) ((ShortcutMenuFragment) reference.get()).viewModel.selectedItems.getValue();
            WatchShortcutType shortcutType = (WatchShortcutType) sourceList.remove(position);
            ((ShortcutMenuFragment) reference.get()).viewModel.selectedItems.setValue( sourceList);
            List targetList = (List) ((ShortcutMenuFragment) reference.get()).viewModel.unselectedItems.getValue();
            targetList.add(shortcutType);
            ((ShortcutMenuFragment) reference.get()).viewModel.unselectedItems.setValue( targetList);
            menuItemAdapter.onListChanged();
            return;
        }
        // Non-main list: the same steps with the two lists swapped.
        int position = getBindingAdapterPosition();
        List sourceList = (List) ((ShortcutMenuFragment) reference.get()).viewModel.unselectedItems.getValue();
        WatchShortcutType shortcutType = (WatchShortcutType) sourceList.remove(position);
        ((ShortcutMenuFragment) reference.get()).viewModel.unselectedItems.setValue( sourceList);
        List targetList = (List) ((ShortcutMenuFragment) reference.get()).viewModel.selectedItems.getValue();
        targetList.add(shortcutType);
        ((ShortcutMenuFragment) reference.get()).viewModel.selectedItems.setValue( targetList);
        menuItemAdapter.onListChanged();
    }
}
