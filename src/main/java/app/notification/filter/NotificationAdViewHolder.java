/*
 * ViewHolder for a recycler row; the constructor leaves container null until other code assigns
 * it.
 */
package app.notification.filter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationAdViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup container;

    public NotificationAdViewHolder(View view) {
        super(view);
    }
}
