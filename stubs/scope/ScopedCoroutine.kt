/* Stand-in for a bundled kotlinx.coroutines internal (ScopeCoroutine, which the served library keeps
   internal), named so in the tree; called members only: the type, which a flow's emission check
   climbs through to reach the collector's job. */
package scope

import kotlinx.coroutines.Job

abstract class ScopedCoroutine : Job
