/*
 * Walks character codes from first towards last by step and stops after yielding last itself.
 */
package util.charrange

import app.util3.ExceptionThrower

class CharRangeIterator(first: Char,last: Char,val step: Int) : MutableIterator<Char> {
    val last: Int = last.code
    /**
     * The direction of step decides emptiness: with a positive step, first must not exceed last.
     */
    var hasNextValue: Boolean = if( step > 0) { first.compareTo(last) <= 0 }else{ first.compareTo(last) >= 0 }
    var nextValue: Int = if( !hasNextValue) { this.last }else{ first.code }

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): Char {
        val value: Int = nextValue
        // Reaching last clears hasNextValue, so 'a'..'c' yields a, b and c, and a further call
        // throws NoSuchElement, as does any call on an empty range.
        if( value == last){
            if( !hasNextValue){ ExceptionThrower.throwNoSuchElement() }
            hasNextValue = false
        }else{ nextValue = step + value }
        return value.toChar()
    }

    /**
     * Always throws, because the range cannot be changed.
     */
    override fun remove() {
        @Suppress("UNREACHABLE_CODE")
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
