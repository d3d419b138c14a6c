package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.AdCallbackBase;

/**
 * Passes a broadcast on to its owner; kind 1: the owner is an AdCallbackBase, which resets.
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
        }
    }
}
