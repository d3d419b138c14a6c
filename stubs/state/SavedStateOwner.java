/* Stand-in for androidx's saved-state registry owner (named so in the tree): a lifecycle owner whose state a registry
   saves; called members only (those of LifecycleOwner). */
package state;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
}
