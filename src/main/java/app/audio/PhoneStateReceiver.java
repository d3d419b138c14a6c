package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.admob.AdCallbackTask;
import app.base.AdCallbackBase;

/**
 * Passes a broadcast on to its owner; kind 1: the owner is an AdCallbackBase, which resets; kind 7:
 * the owner is a network type observer, which is given the network type the connectivity change
 * leaves (AdCallbackTask kind 14 reads it).
 */
public final class PhoneStateReceiver extends BroadcastReceiver {
    public final Object owner;
    private final int kind;

    public PhoneStateReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1) {
            ((AdCallbackBase) owner).reset();
        } else if (kind == 7) {
            new AdCallbackTask(14, this, context).run();
        }
    }
}
