package app.ads2

import app.text.MatcherRegexMatch
import app.text.RegexMatch
import kotlin.jvm.internal.Lambda

class GroupMapper(val replacements: Map<String, String>) : Lambda<CharSequence>(1), Function1<RegexMatch, CharSequence> {

    override fun invoke(match: RegexMatch): CharSequence {
        // Replaces the whole matched text when it is a key; otherwise the match is returned
        // unchanged.
        val group = (match as MatcherRegexMatch).matcher.group()
        val replacement = replacements[group]
        if (replacement != null) {
            return replacement
        }
        return group
    }
}
