package app.util;

import text.style.BloodPressureRecord;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableActionSpan extends ClickableSpan
{
    public final BloodPressureRecord action;

    /**
     * Creates a clickable span for a {@link BloodPressureRecord}.
     *
     * @param action the action held by the span
     */
    public ClickableActionSpan(BloodPressureRecord action) {
        this.action = action;
    }

	@Override
    public final void onClick(View widget) {
        // getClass() only forces a NullPointerException when action is null. A click does nothing
        // else.
        this.action.getClass();
    }
}
