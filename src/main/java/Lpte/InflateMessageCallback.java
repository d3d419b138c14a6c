/*
 * Handler callback whose behaviour depends on kind. With kind 0, the message object is an
 * InflateRequest: its layout is inflated if no view is set yet, then the request goes to its
 * executor or, without one, to a static call along with the owner's pool. With any other kind, the
 * owner is a MediaViewPlaceholder and FlagSettingListener payloads are routed by message code.
 * Both branches cast the owner unchecked, so its type must match the kind.
 */
package Lpte;

import app.media.ObfuscatedTask;

import android.os.Handler;
import android.os.Message;

import io.ktor.client.plugins.api.com3_2;

import java.util.concurrent.Executor;

import gif.stream.FlagSettingListener;
import gif.stream.MediaViewPlaceholder;

public final class InflateMessageCallback implements Handler.Callback {
    /**
     * Selects the branch of handleMessage: 0 for inflate requests, any other value for placeholder
     * messages.
     */
    public final int kind;
    public final Object owner;

    public InflateMessageCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0: {
                // Inflates the requested layout, then hands the request on.
                InflateRequest request = (InflateRequest) message.obj;
                // A view already set on the request is reused, so inflation happens at most once
                // per request; passing false keeps the new view out of the container, which only
                // supplies layout parameters.
                if (request.view == null) {
                    request.view = request.inflater.inflate(request.layoutResId, request.container, false);
                }
                Executor executor = request.executor;
                // With an executor, the next step runs there through a task of kind 6 holding this
                // callback and the request; otherwise it runs at once on the handler's thread.
                if (executor != null) {
                    executor.execute(new ObfuscatedTask(6, this, request));
                } else {
                    com3_2.i(request, (RequestPool) ((com3_2) owner).d);
                }
                // Kind 0 reports the message as handled in every case.
                return true;
            }
            default: {
                // Only message 1 counts as handled; message 2 is forwarded but reported as unhandled.
                MediaViewPlaceholder mediaViewPlaceholder = (MediaViewPlaceholder) owner;
                int what = message.what;
                boolean z = true;
                if (what == 1) {
                    mediaViewPlaceholder.deliver((FlagSettingListener) message.obj);
                } else {
                    // Any message code other than 1 or 2 is ignored and returns false.
                    if (what == 2) {
                        FlagSettingListener imageFlag = (FlagSettingListener) message.obj;
                        mediaViewPlaceholder.receiver.accept(imageFlag);
                    }
                    z = false;
                }
                return z;
            }
        }
    }
}
