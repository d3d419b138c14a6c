package text.style

import checks.RangeChecks

/**
 * A range of text from [start] to [end] that carries an [item] and a [tag].
 *
 * @param start The start offset of the range.
 * @param end The end offset of the range.
 */ class TextRange(val start: Int, val tag: String, val end: Int, val item: Any?) {

    /**
     * Without a tag, the range gets an empty tag.
     */
    constructor(start: Int, end: Int, item: Any?) : this(start, "", end, item)

    override fun equals(other: Any?): Boolean {
        // Self check
        if (this === other) return true

        // Type & Property check
        if (other !is TextRange) return false

        // All four fields take part, and hashCode folds the same four.
        if (this.item != other.item) return false
        if (this.start != other.start) return false
        if (this.end != other.end) return false
        if (this.tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash the object reference's hash code
        var hash = item?.hashCode() ?: 0

        // Hash the integer primitive fields
        hash = 31 * hash + start
        hash = 31 * hash + end

        // Hash the String object's hash code
        hash = 31 * hash + tag.hashCode()

        return hash
    }

    override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"

    init {
        // An empty range with start equal to end is allowed; only start greater than end is
        // rejected, at construction.
        if (!(start <= end)) {
            RangeChecks.fail("Reversed range is not supported")
        }
    }
}
