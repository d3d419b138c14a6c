package app.wrappers

class MediaType2(
    /**
     * Returns the full media type string without the parameters.
     */
    val fullType: String,
    /** Returns the parameters of this media type. */
    val params: List<HeaderParam>
) {
    /**
     * Only the secondary constructors set type and subtype; the primary one leaves them null.
     * hashCode treats a null type or subtype as hashing to 0.
     */
    var type: String? = null

    var subtype: String? = null

    companion object {
        @JvmField
        val ANY = MediaType2("*", "*")
    }

    constructor(type: String, subtype: String) : this(type, subtype, emptyList<HeaderParam>())

    /**
     * fullType is stored as given and is not checked against type and subtype.
     */
    constructor(
        type: String,
        subtype: String,
        fullType: String,
        params: ArrayList<HeaderParam>
    ) : this(fullType, params) {
        this.type = type
        this.subtype = subtype
    }

    constructor(type: String, subtype: String, params: List<HeaderParam>) : this("$type/$subtype", params) {
        this.type = type
        this.subtype = subtype
    }
    override fun equals(other: Any?): Boolean {
        // Type and subtype ignore case. Params must match exactly, including their order.
        return other is MediaType2 && other.type.equals(type, true) && other.subtype.equals(
            subtype ,true
        ) && other.params == params
    }

    override fun hashCode(): Int {
        // Lowercasing keeps hashCode consistent with the case-insensitive equals.
        var result = type?.lowercase().hashCode()
        result += 31 * result + subtype?.lowercase().hashCode()
        result += 31 * params.hashCode()
        return result
    }

    /** Returns the value of the first occurrence of the specified parameter, or null if not found. */
    fun getParameter(name: String): String? {
        for (param in params) {
            // Names match ignoring case; with duplicates, the first one wins.
            if (param.name.equals(name, true)) return param.value
        }
        return null
    }

    /**
     * Returns the full string representation of this media type which was part of the constructor.
     * The string contains the MIME type and subtype, and the parameters if any.
     * Please note, the string is NOT built using the properties of this object.
     */
    override fun toString(): String {
        if (params.isEmpty()) return fullType

        // Each parameter adds "; " and "=", so 3 extra chars. "text/html" plus charset=utf-8 gives
        // 9 + 7 + 5 + 3 = 24. Quoting can exceed this, and the builder grows.
        val length = fullType.length + params.sumOf { it.name.length + it.value.length + 3 }
        return buildString(length) {
            append(fullType)
            params.forEach { param ->
                val key = param.name
                val value = param.value
                append("; ").append(key).append("=")
                if (value.isRawValue()) {
                    append(value)
                } else {
                    quote(value)
                }
            }
        }
    }

    /** Returns whether this string is a raw value or needs quoting. */
    private fun String.isRawValue(): Boolean {
        // An empty value is always quoted, giving "".
        if (isEmpty()) return false
        // An already-quoted value is written verbatim, never quoted twice.
        if (isQuoted()) return true
        for (char in this) {
            // Any char found in TextUtil.tokenChars forces quoting.
            if (char in TextUtil.tokenChars) {
                return false
            }
        }
        return true
    }

    /** Returns whether this string is already quoted. */
    private fun String.isQuoted(): Boolean {
        if (length < 2) return false
        if (first() != '"' || last() != '"') return false

        // we are sure there are at least two quotes
        // if there are three quotes in total,
        // we need to make sure the escaped quote is before the final quote
        var index = 1
        // Walks each inner quote. An odd run of backslashes before it means escaped; an even run
        // means the value closes early. "a\"b" in quotes counts as quoted, "a"b" does not.
        while (true) {
            index = indexOf('"', index)
            if (index == length - 1) return true
            var escapes = 0
            // Stops at 1 so the opening quote is never counted as a backslash.
            for (i in index - 1 downTo 1) {
                if (this[i] == '\\') {
                    escapes++
                } else {
                    break
                }
            }
            if (escapes % 2 == 0) return false
            index++
            if (index >= length)
                return true
        }
    }

    /** Appends the string wrapped in quotes with escape sequences. */
    private fun StringBuilder.quote(value: String) {
        append("\"")
        for (char in value) {
            when (char) {
                '\\' -> append("\\\\")
                '"' -> append("\\\"")
                '\t' -> append("\\t")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                else -> append(char)
            }
        }
        append("\"")
    }
}
