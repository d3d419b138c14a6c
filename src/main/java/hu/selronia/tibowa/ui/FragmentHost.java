package hu.selronia.tibowa.ui;

import android.view.ActionMode;

import androidx.recyclerview.widget.n0_2;

import binding.MainLayoutBinding;

import nav.Navigator;

public interface FragmentHost extends ActionMode.Callback {
    MainLayoutBinding getBinding();
    Navigator getNavigator();
    ActionMode getActionMode();
    n0_2 getAdapter();
    void dismiss();
}
