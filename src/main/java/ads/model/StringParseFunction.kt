/*
 * Singleton string predicate that reads lpt9_2.throws_, then returns nul.super_ for the input.
 */
package ads.model

import io.bidmachine.util.lpt9_2
import io.bidmachine.util.nul

object StringParseFunction : (String) -> Boolean {

    override fun invoke(s: String): Boolean {
        lpt9_2.throws_
        return nul.super_(s)
    }
}
