/* Stand-in for the Appodeal SDK core (not in the tree): the id sent as a request's X-Request-ID; called members only. */
package ids

import java.util.UUID

object RequestIdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
