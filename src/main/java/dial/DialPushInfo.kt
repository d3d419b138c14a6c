/*
 * Decodes a raw dial-push byte packet into a DialPushInfo. The packet is a fixed 11-byte header
 * (ids, current dial, LCD code, tool version), optionally followed by a counted list of dial
 * spaces. Firmware bits and the IC type decide three things: 3-byte or 2-byte dial numbers,
 * whether the header holds a position or a bin version, and whether spaces carry component
 * records. The space loop carries state from one entry to the next (flag counter, running bin
 * version), so entries must be read in order. A truncated list ends parsing early, and the spaces
 * decoded so far are returned instead of failing.
 */
package dial

import app.device.AppContext
import app.device.MiBandSupport

/**
 * Decoded dial-push header. dialSpaces stays null when the packet is exactly 11 bytes.
 * currentBinVersion ends as the bin version of the space at currentPosition whenever that space is
 * reached in the list.
 */
data class DialPushInfo(



    val uiNum: Int,
    val uiSerial: Int,
    val lcd: Int,
    val shape: FcShape?,     // LCD 形状
    val toolVersion: String, // "主版本.次版本"
    @JvmField val dialSpaces: List<DialSpace>?,


    val currentDialNum: Int,
    val currentBinVersion: Int,
    val currentPosition: Int, // 当前显示表盘的索引
) {

    override fun toString(): String =
        "FcDialPushInfo(uiNum=$uiNum, uiSerial=$uiSerial, lcd=$lcd, shape=$shape, toolVersion=$toolVersion, " +
                "dialSpaces=$dialSpaces, currentDialNum=$currentDialNum, currentBinVersion=$currentBinVersion, " +
                "currentPosition=$currentPosition)"

    companion object {
        /**
         * 解析表盘推送原始字节数组
         */
        @JvmStatic
        fun parse(firmware: FirmwareVersion?, bs: ByteArray?): DialPushInfo? {
            // Bytes 0 to 10 are all read unconditionally below, so anything shorter than 11 bytes
            // is logged with its hex dump and rejected. Beyond this point firmware must be
            // non-null.
            if (bs == null || bs.size < 11) {
                AppContext.instance.logError("Invalid bytes", IllegalArgumentException("FCcreateDPI: ${MiBandSupport.bytesToHexList(bs)}"))
                return null
            }

            // 提取版本与硬件特性标志
            val ic2 = firmware!!.isBitSet(286)
            // Bit 286 (or an IC_6621 chip) selects 3-byte dial numbers. Bit 284 makes the header's
            // trailing field a display position instead of a bin version. Bit 285 enables
            // per-space component lists.
            val is18 = firmware.isBitSet(284)
            val ic3 = firmware.isBitSet(285)
            val icType = firmware.getIcType()

            // 1. 提取基础信息
            val uiNum = androidx.appcompat.app.Com1_2.interface_(bs, 0, 2, true)
            val uiSerial = androidx.appcompat.app.Com1_2.interface_(bs, 2, 2, true)

            // 2. 处理 DialNum 与 BinVersion 的变长字节偏移
            val currentDialNum: Int
            var currentBinVersion: Int

            var currentPosition = 0 // 初始化为索引 0

            // The three-byte layout is out of order: byte 5 is the low byte, byte 4 the middle and
            // byte 6 the high, so bytes 4..6 = 0x12, 0x34, 0x56 give 0x561234. Byte 7 is the
            // single trailing field.
            if (ic2 || icType == IcType.IC_6621) {
                // 3 字节 DialNum
                currentDialNum = ((bs[4].toInt() and 0xFF) shl 8) or
                        ((bs[6].toInt() and 0xFF) shl 16) or
                        (bs[5].toInt() and 0xFF)
                // The header holds only one of position and bin version. The other stays 0, and
                // the bin version is later taken from the space list.
                if (is18) {
                    currentPosition = bs[7].toInt() and 0xFF // (0-255)
                    currentBinVersion = 0
                } else {
                    currentBinVersion = bs[7].toInt() and 0xFF // (0-255)
                    // currentPosition保持初始值0
                }
            } else {
                // 2 字节 DialNum
                currentDialNum = androidx.appcompat.app.Com1_2.interface_(bs, 4, 2, true)
                // Two-byte layout: the dial number comes from bytes 4-5 and the trailing field
                // from bytes 6-7, both read through Com1_2.interface_ with the same trailing true
                // argument as the ids.
                if (is18) {
                    currentPosition = androidx.appcompat.app.Com1_2.interface_(bs, 6, 2, true) // 0-65535
                    currentBinVersion = 0
                } else {
                    currentBinVersion = androidx.appcompat.app.Com1_2.interface_(bs, 6, 2, true) // 0-65535
                    // currentPosition保持初始值0
                }
            }
            // Byte 8 is the LCD code, which is also passed to com3_2.transient_ for the shape.
            // Bytes 9 and 10 become the tool version text, for example 2 and 7 give "2.7".
            val lcd = bs[8].toInt() and 0xFF
            val toolVersion = (bs[9].toInt() and 0xFF).toString() + "." + (bs[10].toInt() and 0xFF)

            // 4. 处理表盘空间列表
            var spaces: List<DialSpace>? = null


            // Byte 11 counts the spaces (0-255) and entries start at byte 12. A count of 0 yields
            // an empty, non-null list.
            if (bs.size > 11) {
                val listLen = bs[11].toInt() and 0xFF
                val list = ArrayList<DialSpace>(listLen)
                // Each entry is a type byte, a 4-byte id/version block and a size byte. When bit
                // 285 is set and data remains, a component count byte follows, plus 7 bytes per
                // component.
                var offset = 12

                // 以下各值跨轮保留；头部数据不足时停止，返回已解析的部分
                var spaceType = 0.toByte()
                var dialNum = 0
                var binVer = 0
                var nextBinVersion = 0
                var binFlag = 0.toByte()
                var flagCounter = 0
                var spaceOffset = 0
                var dPosition = 0

                // The first try block reads the entry head and stops the loop on an out-of-range
                // read, keeping earlier entries. The second try block returns at once with the
                // partial list.
                for (i in 0 until listLen) {
                    try {
                        spaceType = bs[offset]
                        offset++

                        val parsedNum: Int
                        if (ic2 || icType == IcType.IC_6621) {
                            val id24 = ((bs[offset].toInt() and 0xFF) shl 8) or
                                    ((bs[offset + 2].toInt() and 0xFF) shl 16) or
                                    (bs[offset + 1].toInt() and 0xFF)

                            // An all-ones id (0xFFFFFF here, 0xFFFF in the 2-byte branch) is
                            // stored as -1. The fourth byte, or bytes 2-3 in the 2-byte branch, is
                            // the entry's bin version.
                            parsedNum = if (id24 == 0xFFFFFF) -1 else id24
                            binVer = bs[offset + 3].toInt() and 0xFF
                            offset += 4
                        } else {
                            val id16 = androidx.appcompat.app.Com1_2.interface_(bs, offset, 2, true)
                            parsedNum = if (id16 == 0xFFFF) -1 else id16

                            binVer = androidx.appcompat.app.Com1_2.interface_(bs, offset + 2, 2, true)
                            offset += 4
                        }
                        // dPosition marks the size byte that follows the 4-byte block.
                        dPosition = offset
                        dialNum = parsedNum

                        // Tentative running bin version: the entry at currentPosition supplies its
                        // own and other entries inherit the carried value. It is committed only
                        // after the entry is added.
                        nextBinVersion = if (currentPosition == i) binVer else currentBinVersion

                        // 非零类型的表盘空间按出现次序生成 binFlag
                        if (spaceType.toInt() != 0) {
                            // Non-zero types are numbered in order of appearance. The first gets
                            // 0xA1 and the n-th, for n from 2 to 8, gets 163 + n, so the 2nd gets
                            // 0xA5, the 3rd 0xA6 and the 8th 0xAB. The 9th onward get 0. Type 0
                            // gets 0 without advancing the count.
                            val count = flagCounter + 1
                            if (count == 1) {
                                binFlag = 0xa1.toByte()
                            } else if (count >= 2 && count <= 8) {
                                flagCounter += 164
                                binFlag = flagCounter.toByte()
                            } else {
                                binFlag = 0
                            }
                            flagCounter = count
                        } else {
                            binFlag = 0
                        }

                        // spaceOffset points one past the size byte, where the component count
                        // sits.
                        spaceOffset = offset + 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }

                    // Space size is the byte at dPosition times 32, so 0x10 gives 512.
                    try {
                        // 数据不足时 (越界) 在此抛出异常，返回已解析的部分
                        val spaceSize = (bs[dPosition].toInt() and 0xFF) * 32

                        // 处理组件
                        var dialComponents: List<FcDialComponent>? = null
                        // Components are read only when bit 285 is set and at least one byte
                        // follows the size byte. Otherwise the next entry starts right after the
                        // size byte.
                        val hasComponents = ic3 && bs.size > spaceOffset

                        if (hasComponents) {
                            var compOffset = dPosition + 2
                            val compLen = bs[spaceOffset].toInt() and 0xFF
                            if (compLen > 0) {
                                dialComponents = ArrayList(compLen)
                                for (j in 0 until compLen) {
                                    // Bytes 2 to 6 of the 7-byte record form a 40-bit big-endian
                                    // value: byte 6 is the least significant and byte 2 is shifted
                                    // left by 32.
                                    var rawVal = bs[compOffset + 6].toLong() and 0xFFL
                                    for (k in 1 until 5) {
                                        rawVal = rawVal or ((bs[(compOffset + 6) - k].toLong() and 0xFFL) shl (k * 8))
                                    }
                                    // The 40 bits split into four 10-bit fields, from x in bits
                                    // 30-39 down to height in bits 0-9. For example, 0x40200C04
                                    // gives x 1, y 2, w 3, h 4. The record's byte 0 is used whole
                                    // and byte 1 is masked to 7 bits.
                                    val px = ((rawVal shr 30) and 0x3FFL).toInt()
                                    val py = ((rawVal shr 20) and 0x3FFL).toInt()
                                    val pw = ((rawVal shr 10) and 0x3FFL).toInt()
                                    val ph = (rawVal and 0x3FFL).toInt()

                                    dialComponents.add(FcDialComponent(
                                        bs[compOffset].toInt() and 0xFF,
                                        bs[compOffset + 1].toInt() and 0x7F,
                                        px, py, pw, ph
                                    ))
                                    compOffset += 7
                                }
                            }
                            // With components enabled, the next entry follows the last component
                            // record, or follows the count byte when the count is 0.
                            offset = compOffset
                        } else {
                            offset = spaceOffset
                        }

                        list.add(DialSpace(spaceType, dialNum, binVer, dialComponents, binFlag, spaceSize))
                        // The running bin version is committed only once the entry is stored.
                        currentBinVersion = nextBinVersion

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Truncation inside the size or component data returns the partial list
                        // with nextBinVersion, so the failing entry's version can still become
                        // currentBinVersion.
                        return DialPushInfo(
                            uiNum, uiSerial, lcd, com.bumptech.glide.com3_2.transient_(lcd),
                            toolVersion, list, currentDialNum, nextBinVersion, currentPosition
                        )
                    }
                }
                spaces = list
            }

            // Normal exit, also reached after a break in the first block. currentBinVersion then
            // holds the last committed value.
            return DialPushInfo(
                uiNum, uiSerial, lcd, com.bumptech.glide.com3_2.transient_(lcd),
                toolVersion, spaces, currentDialNum, currentBinVersion, currentPosition
            )
        }
    }
}
