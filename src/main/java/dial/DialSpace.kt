/*
 * Holds one decoded dial space: its type, dial number, bin version, optional components, ordinal
 * flag byte and size in bytes (a count times 32).
 */
package dial

data class DialSpace(
    val dialType: Byte,
    val dialNum: Int,
    val binVersion: Int,
    val components: List<FcDialComponent>?,
    val binFlag: Byte,
    val spaceSize: Int
) {


    /**
     * equals and hashCode both cover all six fields. Components are compared as lists and a null
     * list hashes to 0, so equal spaces hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialSpace) return false
        return dialType == other.dialType &&
                dialNum == other.dialNum &&
                binVersion == other.binVersion &&
                components == other.components &&
                binFlag == other.binFlag &&
                spaceSize == other.spaceSize
    }

    override fun hashCode(): Int {
        var result = dialType.toInt()
        result = 31 * result + dialNum
        result = 31 * result + binVersion
        result = 31 * result + (components?.hashCode() ?: 0)
        result = 31 * result + binFlag.toInt()
        result = 31 * result + spaceSize
        return result
    }

    override fun toString(): String =
        "FcDialSpace(dialType=$dialType, dialNum=$dialNum, binVersion=$binVersion, components=$components, " +
                "binFlag=$binFlag, spaceSize=$spaceSize)"
}
