/* Stand-in for a bundled image loader type renamed into the tree (ChartFactoryFunction kind 11); called members only. */
package image.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Watches a request owner's lifecycle; it stops watching when the owner is destroyed. */
public final class RequestObserver implements DefaultLifecycleObserver {
    public final LifecycleOwner owner;
    public final int kind;

    public RequestObserver(LifecycleOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDestroy(LifecycleOwner source) {
        source.getLifecycle().removeObserver(this);
    }
}
