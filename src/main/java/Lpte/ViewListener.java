package Lpte;

import android.view.View;

/**
 * The callback object
 */
public interface ViewListener {
    /**
     * Receives a view once it has been inflated.
     */
    public void onViewInflated(View view);
}
