package app.pulse;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.s1_2;

/**
 * The constructor never sets container, so it stays null until the caller assigns it.
 */
public final class DailyPulseAdViewHolder extends s1_2 {

    public ViewGroup container;

    public DailyPulseAdViewHolder(View itemView) {
        super(itemView);
    }
}
