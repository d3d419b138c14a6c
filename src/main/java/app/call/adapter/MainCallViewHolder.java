/*
 * Row holder for the call contacts list. It turns a tap on a row into a click on the parent call
 * screen's floating action button.
 */
package app.call.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextCardBinding;

import hu.selronia.tibowa.ui.call.CallMainFragment;

public final class MainCallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextCardBinding binding;

    public MainCallViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        // Taps on a row without a position (-1), or after the fragment is gone, are ignored. The
        // fragment's parent must be a CallMainFragment.
        if (getBindingAdapterPosition() > -1 && ((MainCallAdapter) getBindingAdapter()).fragmentRef != null && ((MainCallAdapter) getBindingAdapter()).fragmentRef.get() != null) {
            ((CallMainFragment) ((CallContactsFragment) ((MainCallAdapter) getBindingAdapter()).fragmentRef.get()).getParentFragment()).binding.fab.callOnClick();
        }
    }
}
