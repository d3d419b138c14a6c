/*
 * Singleton String-to-String function object that delegates each call to lpt9_2.extends_.
 */
package ads.model

import io.bidmachine.util.lpt9_2

object StringDecodeFunction : (String) -> String {
    override fun invoke(s: String): String {
        return lpt9_2.extends_(s)
    }
}
