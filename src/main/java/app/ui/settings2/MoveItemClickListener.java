/*
 * Click handler that replaces a card in the main-screen settings list. It copies the view model's
 * card list, removes the old card by equality, inserts the new card at the stored position and
 * publishes the copy.
 */
package app.ui.settings2;

import android.view.View;

import hu.selronia.tibowa.ui.main.MainFragmentSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MoveItemClickListener implements View.OnClickListener {
    public final MainSettingAdapter holder;
    public final MainScreenCard oldItem;
    public final int position;
    public final MainScreenCard newItem;

    public MoveItemClickListener(MainSettingAdapter holder , MainScreenCard oldItem, int position, MainScreenCard newItem) {
        this.holder = holder;
        this.oldItem = oldItem;
        this.position = position;
        this.newItem = newItem;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View view) {
        List<MainScreenCard> list = new ArrayList<>((Collection) ((MainFragmentSetting) holder.fragmentRef.get()).viewModel.cards.getValue());
        // remove(Object) drops only the first equal element and does nothing if it is absent. The
        // index for add then applies to the list after removal, and a position past its size
        // throws IndexOutOfBoundsException.
        list.remove(oldItem);
        list.add(position, newItem);
        ((MainFragmentSetting) holder.fragmentRef.get()).viewModel.cards.setValue(list);
    }
}
