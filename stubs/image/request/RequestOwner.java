/* Stand-in for a bundled image loader type renamed into the tree (ChartFactoryFunction kind 11); called members only. */
package image.request;

import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner that image requests are tied to. */
public interface RequestOwner extends LifecycleOwner {
}
