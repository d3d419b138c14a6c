/*
 * Mutable holder for one inflation job, carrying the inflater, container and layout id in, and the
 * inflated view, executor, handler and listener alongside.
 */
package Lpte;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executor;

public final class InflateRequest {

    public Executor executor;
    public WidgetLayoutInflater inflater;
    public ViewGroup container;
    public int layoutResId;
    public ViewListener listener;
    public View view;
    public Handler handler;
}
