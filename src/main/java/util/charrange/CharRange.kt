/*
 * Inclusive character range with step 1 whose end is set in init through ViewUtils2.alignToStep,
 * and whose iteration is done by CharRangeIterator.
 */
package util.charrange

import app.ads2.ViewUtils2

class CharRange(val first: Char,last: Char ) : Iterable<Char> {
    val last: Char
    val step: Int = 1

    override fun equals(other: Any?): Boolean {
        // Any two empty ranges are equal, so 'b'..'a' equals EMPTY.
        if( other is CharRange){ if( !isEmpty() || !other.isEmpty()){
            if( (first == other.first) && (last == other.last) ){ return true }else{ return false } }else{ return true }
        }else{ return false }
    }

    override fun hashCode(): Int {
        // Empty ranges all hash to -1, which keeps hashCode consistent with equals.
        if( isEmpty()){ return -1 }else{ return (first.code * 31) + last.code }
    }

    fun isEmpty(): Boolean = first.compareTo(last) > 0

    override fun iterator(): Iterator<Char> = CharRangeIterator(first,last,step)

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * Empty because its first character is greater than its last.
         */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }

    init {
        this.last = (ViewUtils2.alignToStep( first.code,last.code, 1)).toChar()
    }
}
