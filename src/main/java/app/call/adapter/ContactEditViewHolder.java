/*
 * Row holder for the editable contacts list. A card click opens a two-field text input dialog
 * prefilled with the contact's name and phone number. The dialog opens only when the row has an
 * adapter position, no search is open and no such dialog is already showing. Its result is
 * addressed to the editing fragment with request code 1, and the row's position serves as the
 * dialog's unique id.
 */
package app.call.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ValueCardBinding;

import telvorio.TelvoRioDialog;
import telvorio.TextInputFragment;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

public final class ContactEditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ValueCardBinding binding;

    public ContactEditViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        // Editing is only offered while the list is not filtered by a search.
        if (getBindingAdapterPosition() > -1 && ((ContactEditAdapter) getBindingAdapter()).fragmentRef != null && !((CallContactsEditFragment) ((ContactEditAdapter) getBindingAdapter()).fragmentRef.get()).isSearchViewOpen()) {
            CallContactsEditFragment callContactsEditFragment = (CallContactsEditFragment) ((ContactEditAdapter) getBindingAdapter()).fragmentRef.get();
            // Stops a second dialog from stacking on top when the card is tapped repeatedly.
            if (TelvoRioDialog.isNotShowing(callContactsEditFragment.getParentFragmentManager())) {
                Integer valueOf = getBindingAdapterPosition();
                String string = callContactsEditFragment.getString(R.string.title_edit_name);
                String string2 = callContactsEditFragment.getString(R.string.summary_edit);
                String charSequence = this.binding.dataModel.getName();
                String string3 = callContactsEditFragment.getString(R.string.title_edit_phone);
                String phoneNumber = this.binding.dataModel.getPhoneNumber();
                TextInputFragment textInputFragment = new TextInputFragment();
                Bundle bundle = new Bundle();
                // This request code matches the one given to setTargetFragment below.
                bundle.putInt("com.example.watchapp.action.REQUEST_CODE", 1);
                bundle.putSerializable("com.example.watchapp.extra.ARGUMENT_BOTTOM_UNIQUE_ID", valueOf);
                bundle.putCharSequence("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", string);
                bundle.putCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT_HINT", string2);
                bundle.putCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT_TEXT", charSequence);
                bundle.putCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT2_HINT", string3);
                bundle.putCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT2_TEXT", phoneNumber);
                // Only the first field, the name, is marked as required.
                bundle.putBoolean("com.example.watchapp.extra.ARGUMENT_TEXT_REQUIRED", true);
                textInputFragment.setArguments(bundle);
                // The editing fragment receives the dialog's result as its target.
                textInputFragment.setTargetFragment(callContactsEditFragment, 1);
                textInputFragment.setTitleImage(R.drawable.person_edit);
                textInputFragment.showDialog(callContactsEditFragment.getParentFragmentManager());
            }
        }
    }
}
