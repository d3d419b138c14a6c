/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package androidx.media3.exoplayer;

import app.media.DeleteFileTask;
import json.writer.TaskHandler;

/** The media source list: the handler its events are posted on (abstract_) and the listener they go to. */
public final class a0 {
    public final TaskHandler abstract_;
    public final DeleteFileTask listener;

    public a0(TaskHandler handler, DeleteFileTask listener) {
        this.abstract_ = handler;
        this.listener = listener;
    }
}
