/*
 * Row holder for the icon choices on the notification settings page. A tap makes its row the
 * adapter's selected one and redraws every row so both the old and the new selection update. It
 * then writes the chosen icon's type name as the alert of the notification being edited.
 */
package app.notification.filter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import telvorio.IconAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class NotificationItemViewHolder extends ViewHolder implements View.OnClickListener {
    public AppCompatImageView imageView;
    public final IconAdapter adapter;

    public NotificationItemViewHolder(IconAdapter adapter, View view) {
        super(view);

        // Characteristics
        this.adapter = adapter;
        // Components
        imageView = view.findViewById(R.id.notification_item_icon);

        // Events
        view.setOnClickListener(this);
    }
    public void onClick(View view) {
        int position = getBindingAdapterPosition();

        // If an item is selected successfully
        if (position != RecyclerView.NO_POSITION) {
            // The position indexes owner.uimanagerScrollers, built by LoadNotificationRunnable, so
            // that array must match the adapter's rows one to one.
            adapter.selectedPosition = position;
            // Update the display on all items
            adapter.notifyDataSetChanged();
            ((NotificationGroupEntity) ((NotificationEditSettingsFragment) adapter.owner.get()).viewModel.notification.getValue())
                    .setAlert(((NotificationEditSettingsFragment) adapter.owner.get()).uimanagerScrollers[adapter.selectedPosition].type.name());
        }
    }
}
