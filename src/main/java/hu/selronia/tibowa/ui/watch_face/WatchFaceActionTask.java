package hu.selronia.tibowa.ui.watch_face;

import app.base.AdCallbackBase;

import hu.selronia.tibowa.ui.AdFragment;

import java.util.Objects;

/**
 * Ad callback whose validation checks that the target fragment has its required field set. kind
 * decides which fragment type is expected.
 */
public final class WatchFaceActionTask extends AdCallbackBase {
    public final int kind;
    public final AdFragment target;

    public WatchFaceActionTask(AdFragment target, int wId, int kind) {
        super(3);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void validate() {
        // Kind 0 expects the custom fragment, kind 1 the editor, any other value the
        // check fragment. A wrong type throws ClassCastException, and a null field throws
        // NullPointerException.
        switch (kind) {
            case 0: {
                Objects.requireNonNull(((WatchFaceCustomFragment) target).adapter);
                break;
            }
            case 1: {
                Objects.requireNonNull(((WatchFaceEditorFragment) target).adapter);
                break;
            }
            default: {
                Objects.requireNonNull(((WatchFaceCheckFragment) target).adapter);
                break;
            }
        }
    }
}
