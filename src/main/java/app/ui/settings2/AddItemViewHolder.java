/*
 * Handles a tap on an add-card row in the main-screen card settings. It copies the view model's
 * card list and removes the tapped entry. It then inserts a new visible card of the same type just
 * after the last visible card and publishes the copy, so observers see the change.
 */
package app.ui.settings2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardButtonBinding;

import hu.selronia.tibowa.ui.main.MainFragmentSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AddItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardButtonBinding binding;

    public AddItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View v) {
        List<MainScreenCard> list = new ArrayList<>((Collection) ((MainFragmentSetting) ((MainSettingAdapter) getBindingAdapter()).fragmentRef.get()).viewModel.cards.getValue());
        // Removing first means the search below runs over the list without the tapped entry.
        MainScreenCard item = list.remove(getBindingAdapterPosition());
        boolean visible;
        // Find the last visible card; the new card goes right after it
        int position = list.size() - 1;
        for (; position >= 0; position--) {
            visible = (Boolean) list.get(position).visible.getValue();
            if (visible) {
                break;
            }
        }
        MainScreenCard newItem = new MainScreenCard(item.cardType);
        newItem.visible.setValue(Boolean.TRUE);
        // If no card is visible, the loop ends at -1 and the card goes to index 0. With flags
        // [true, true, false] it stops at 1 and inserts at 2.
        list.add(position + 1, newItem);
        ((MainFragmentSetting) ((MainSettingAdapter) getBindingAdapter()).fragmentRef.get()).viewModel.cards.setValue(list);
    }
}
