/*
 * Declares what a host of a selectable list provides on top of ActionMode callbacks: its selection
 * tracker, selection listener, current action mode, adapter and a dismiss action.
 */
package hu.selronia.tibowa.ui;

import android.view.ActionMode;

import androidx.recyclerview.widget.RecyclerView;

import tracker.SelectionListener;
import tracker.SelectionTracker;

public interface FragmentHost extends ActionMode.Callback {
    SelectionTracker getBinding();
    SelectionListener getNavigator();
    ActionMode getActionMode();
    RecyclerView.Adapter<?> getAdapter();
    void dismiss();
}
