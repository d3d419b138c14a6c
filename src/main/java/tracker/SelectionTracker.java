package tracker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selection.Selection;

/**
 * The selected keys of a list and the listeners told of their changes. Once bound to an adapter
 * with {@link #bind}, the row of a key whose state changes is redrawn.
 */
public final class SelectionTracker {
    /** Payload of the item change sent for a selection change, so a row rebinds only its state. */
    public static final String SELECTION_CHANGED = "Selection-Changed";

    public final Selection selected = new Selection();
    public final List<SelectionListener> observers = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public KeyProvider keyProvider;
    public View host;

    /** Maps a row's position to its key and back. */
    public interface KeyProvider {
        String getKey(int position);

        int getPosition(Object key);
    }

    public final void addObserver(SelectionListener observer) {
        observers.add(observer);
    }

    /** Redraws the rows of the adapter whose keys change state; the changes are posted on host. */
    public final void bind(RecyclerView.Adapter<?> adapter, KeyProvider keyProvider, View host) {
        this.adapter = adapter;
        this.keyProvider = keyProvider;
        this.host = host;
    }

    public final boolean hasSelection() {
        return !selected.isEmpty();
    }

    public final boolean isSelected(Object key) {
        return key != null && selected.contains(key);
    }

    public final boolean select(Object key) {
        if (key == null || !selected.keys.add(key)) {
            return false;
        }
        itemChanged(key, true);
        return true;
    }

    public final boolean deselect(Object key) {
        if (key == null || !selected.keys.remove(key)) {
            return false;
        }
        itemChanged(key, false);
        return true;
    }

    /** Selects every key of keys that is not selected yet. */
    public final void selectItems(Iterable<?> keys) {
        for (Object key : keys) {
            select(key);
        }
    }

    /** Deselects every key; true when there was a selection. */
    public final boolean clearSelection() {
        if (selected.isEmpty()) {
            return false;
        }
        List<Object> old = new ArrayList<>(selected.keys);
        selected.keys.clear();
        for (Object key : old) {
            redraw(key);
            for (SelectionListener observer : observers) {
                observer.onItemStateChanged(key, false);
            }
        }
        for (SelectionListener observer : observers) {
            observer.onSelectionChanged();
        }
        return true;
    }

    /** Puts back a selection saved earlier (the keys of an undone action). */
    public final void restoreSelection(Iterable<?> keys) {
        if (keys == null) {
            return;
        }
        for (Object key : keys) {
            if (selected.keys.add(key)) {
                redraw(key);
            }
        }
        for (SelectionListener observer : observers) {
            observer.onSelectionChanged();
        }
    }

    private void itemChanged(Object key, boolean state) {
        redraw(key);
        for (SelectionListener observer : observers) {
            observer.onItemStateChanged(key, state);
        }
    }

    private void redraw(Object key) {
        if (adapter == null || keyProvider == null) {
            return;
        }
        final int position = keyProvider.getPosition(key);
        if (position < 0) {
            return;
        }
        final RecyclerView.Adapter<?> target = adapter;
        Runnable change = () -> target.notifyItemChanged(position, SELECTION_CHANGED);
        if (host != null) {
            host.post(change);
        } else {
            change.run();
        }
    }
}
