/*
 * Packs an int and a target object into one callback that serves several interfaces. invoke
 * dispatches on final_ to timeline, media item, audio, stream volume or vm0 listeners. perform
 * sets a side sheet's state, and get builds an overlap message from the second constructor's count
 * and view string. Which interface can be used depends on how the object was built.
 */
package androidx.media3.exoplayer;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import listeners.ListenerEvent;

import mediautil.Callback;

import playerapi.ConfigConsumer;
import playerapi.ConfigValue;
import playerapi.VolumeController;

import events.ErrorEventSource;

import yads.oc2;
import yads.rk1;
import yads.vm0;
import yads.xd1;

public final class nul implements ListenerEvent, AccessibilityViewCommand, Callback, ErrorEventSource, xd1 {
    public final int final_;
    public final Object c;
    public final int b;

    /**
     * b is the reported int and c the object it belongs to; the kind selects the callback in
     * invoke.
     */
    public nul(int value, int kind, Object target) {
        this.final_ = kind;
        this.c = target;
        this.b = value;
    }

    /**
     * Fixes the kind at 5 for use by get. If passed to invoke, it falls through to the default
     * branch.
     */
    public nul(int overlappingCount, String adView) {
        this.final_ = 5;
        this.b = overlappingCount;
        this.c = adView;
    }

    @Override
    public Object get() {
        // The count and view string are placed between fixed pieces of message text.
        String adView = (String) this.c;
        return com.applovin.impl.Com1_2.continue_("Show wasn't tracked: ad view is covered by too many views (overlapping views count - ",
                this.b, ", ad view - ", adView, ")");
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.final_;
        int value = this.b;
        Object target = this.c;
        // Kind 2 has no case. Like 5 and higher, it reaches vm0.a, which then needs c to be an rk1
        // and obj an oc2.
        switch (kind) {
            case 0: {
                b0_2 player = (b0_2) target;
                AudioPlayerHost.PositionListener listener = (AudioPlayerHost.PositionListener) obj;
                int v = f_2.v;
                listener.onTimelineChanged(player.throws_, value);
                return;
            }
            case 1: {
                AudioPlayerHost.MediaItem mediaItem = (AudioPlayerHost.MediaItem) target;
                AudioPlayerHost.PositionListener listener2 = (AudioPlayerHost.PositionListener) obj;
                int v = f_2.v;
                listener2.onMediaItemTransition(mediaItem, value);
                return;
            }
            case 3: {
                io.bidmachine.media3.exoplayer.h_2 player = (io.bidmachine.media3.exoplayer.h_2) target;
                ConfigConsumer audioListener = (ConfigConsumer) obj;
                config.ConfigValue audioDecoderCounters = player.throws_;
                audioListener.onAudioChanged(value);
                return;
            }
            case 4: {
                VolumeController streamVolumeManager = (VolumeController) target;
                ((ConfigConsumer) obj).onStreamVolumeChanged(streamVolumeManager, value);
                return;
            }
            default:
                vm0.a((rk1) target, value, (oc2) obj);
                return;
        }
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        // The stored int is the sheet state to apply. Returning true reports the command as
        // handled.
        SideSheetBehavior behavior = (SideSheetBehavior) this.c;
        behavior.setState(this.b);
        return true;
    }
}
