/*
 * One object serves either as a ListenerSet event or as a window insets listener, and margins and
 * the two offsets are reinterpreted for each role. As an event, kind 0 passes the offsets to
 * DefaultAnalyticsCollector.a and any other kind passes them to xa0.a. As an insets listener, it
 * writes the requested insets plus the fixed offsets into margin layout params.
 */
package com.google.android.exoplayer2.analytics;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.util.ListenerSet;

import androidx.core.graphics.Insets;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class MarginInsetsListener implements ListenerSet.Event, OnApplyWindowInsetsListener, xd1 {
    public final int kind;
    public final int leftOffset;
    public final int rightOffset;
    // An event time or a yads event source for invoke(), or margin layout params for onApplyWindowInsets().
    public final Object margins;

    public MarginInsetsListener(int leftOffset, int rightOffset, int kind, Object margins) {
        this.kind = kind;
        this.margins = margins;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.margins, this.leftOffset, this.rightOffset, (AnalyticsListener) obj);
                return;
            default:
                xa0.a((re_2) this.margins, this.leftOffset, this.rightOffset, (te_2) obj);
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.margins;
        // Only left and right are used, so the top and bottom margins keep their values. For
        // example, a left inset of 24 with leftOffset 16 gives leftMargin 40.
        Insets systemInsets = insets.getInsets(647);
        marginLayoutParams.leftMargin = systemInsets.left + this.leftOffset;
        marginLayoutParams.rightMargin = systemInsets.right + this.rightOffset;
        // Returns the insets unchanged. The margins are assigned, but no layout request is made
        // here.
        return insets;
    }
}
