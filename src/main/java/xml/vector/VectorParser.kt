/*
 * Wraps an XML pull parser while reading vector attributes into a builder with a 64-float buffer.
 * Each float read also merges its TypedArray's configuration-change bits. changingConfigurations
 * only grows by OR, so it records every array consulted. Equality and hashing use the parser and
 * those bits, not the builder.
 */
package xml.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import ProgressApi.VectorBuilder
import org.xmlpull.v1.XmlPullParser
import xmlutil.XmlParserUtils

class VectorParser(xmlParser: XmlResourceParser) {

    val xmlParser: XmlPullParser = xmlParser

    var changingConfigurations: Int = 0

    val builder = VectorBuilder().apply { buffer = FloatArray(64) }

    /**
     * When the attribute check fails, the default is returned, yet the array's changing
     * configurations are merged either way.
     */
    fun removeMatchingElement(array: TypedArray, value: String, index: Int, defaultValue: Float): Float {
        // Read the float only when the parser carries the attribute
        val result = if (XmlParserUtils.allowEmptyAttribute(xmlParser, value)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }

        addChangingConfigurations(array.changingConfigurations)
        return result
    }

    /**
     * Bits only accumulate: 1 and then 4 leave 5.
     */
    fun addChangingConfigurations(configChanges: Int) {
        this.changingConfigurations = configChanges or this.changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        // Self check
        if (this === other) return true

        // Type & Property check
        if (other !is VectorParser) return false
        if (xmlParser != other.xmlParser) return false
        if (changingConfigurations != other.changingConfigurations) return false

        return true
    }

    override fun hashCode(): Int {
        // Simple hashing algorithm
        return 31 * xmlParser.hashCode() + changingConfigurations
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$changingConfigurations)"
    }
}
