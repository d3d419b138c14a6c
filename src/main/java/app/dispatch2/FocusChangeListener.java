/*
 * Receives audio focus changes and routes them by selector: 0 forwards the change code to a static
 * handler, and any other value maps Android's focus codes onto calls to a media focus manager.
 */
package app.dispatch2;

import android.media.AudioManager;

import app.xml.XmlHelper;

import com.inmobi.media.Q1;

public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;

    public final Object target;

    public FocusChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onAudioFocusChange(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                Q1.a((Q1) obj, i);
                return;
            default:
                io.bidmachine.media3.exoplayer.com2_2 focusManager = (io.bidmachine.media3.exoplayer.com2_2) obj;
                // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK (-3) leads to extends_(4).
                // AUDIOFOCUS_LOSS_TRANSIENT (-2) calls default_(0) and then extends_(3).
                // AUDIOFOCUS_LOSS (-1) calls default_(-1), throws_() and extends_(1).
                // AUDIOFOCUS_GAIN (1) calls extends_(2) and then default_(1). Every other code,
                // including the transient gain variants 2 to 4, is only logged as unknown.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            XmlHelper.putNumbered(i, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            focusManager.extends_(2);
                            focusManager.default_(1);
                        }
                    } else {
                        focusManager.default_(-1);
                        focusManager.throws_();
                        focusManager.extends_(1);
                    }
                } else if (i != -2) {
                    focusManager.extends_(4);
                } else {
                    focusManager.default_(0);
                    focusManager.extends_(3);
                }
                return;
        }
    }
}
