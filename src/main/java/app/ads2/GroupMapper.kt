/*
 * Maps each regex match to its entry in replacements and keeps the matched text unchanged when the
 * map has no such key.
 */
package app.ads2

import kotlin.jvm.internal.Lambda

class GroupMapper(val replacements: Map<String, String>) : Lambda<CharSequence>(1), Function1<MatchResult, CharSequence> {

    override fun invoke(match: MatchResult): CharSequence {
        val group = match.value
        val replacement = replacements[group]
        if (replacement != null) {
            return replacement
        }
        return group
    }
}
