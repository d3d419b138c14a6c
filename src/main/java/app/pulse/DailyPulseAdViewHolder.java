/*
 * Bare row holder whose constructor leaves container null for callers to assign.
 */
package app.pulse;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DailyPulseAdViewHolder extends ViewHolder {

    public ViewGroup container;

    public DailyPulseAdViewHolder(View itemView) {
        super(itemView);
    }
}
