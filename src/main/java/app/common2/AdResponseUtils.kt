/*
 * Provides JSON parsing, list helpers, a lazily created Room metrics database and a public-suffix
 * lookup as static and instance helpers. The JSON parsers walk a JSONArray in index order and
 * build tracker records or native-ad assets, returning an empty list for a null array. getDatabase
 * keeps one MetricsDb in the static MetricsDb.default_ field and shares it across callers.
 * searchSuffix runs a binary search over a newline-separated byte blob of suffix rows. It finds
 * the row that equals the labels from labelIndex onward, joined by dots.
 */
package app.common2

import android.content.Context
import androidx.room.Room
import coil.network.com6_2
import com.appodeal.ads.initializing.com7
import com.ralrero.protobuf.g4_2
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.publisher.nativead.model.DataInfo as Com1_2
import com.moloco.sdk.internal.publisher.nativead.model.ImageInfo as com2_2
import com.moloco.sdk.internal.publisher.nativead.model.TextInfo as com3_2
import com.moloco.sdk.internal.publisher.nativead.model.VideoInfo as com4_2
import com.moloco.sdk.internal.publisher.nativead.model.AssetBase as com5_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class AdResponseUtils : UnitCompat, com6_2, g4_2 {
    override fun default_(): Boolean {
        return true
    }

    fun endTracks() {
    }

    /**
     * Returns the shared MetricsDb and builds it only once: an unlocked read serves the common
     * case, and the field is checked again inside synchronized(this) so two threads racing past
     * the first null check cannot both build a database.
     */
    fun getDatabase(context: Context): MetricsDb {
        val database = MetricsDb.default_
        if (database == null) {
            return synchronized(this) {
                var created = MetricsDb.default_
                if (created == null) {
                    created = try {
                        // The application context is passed to Room so the cached database does
                        // not keep the caller's own context alive.
                        val appContext: Context = context.getApplicationContext()
                        Room.databaseBuilder(
                            appContext,
                            MetricsDb::class.java, "metrics-db"
                        ).build()
                    } catch (e: Exception) {
                        // Any builder failure surfaces as IllegalStateException with the original
                        // exception as its cause, and default_ stays null, so a later call tries
                        // again.
                        throw IllegalStateException("Database creation failed", e)
                    }
                    // Storing the instance before leaving the lock lets later callers return
                    // through the unlocked fast path.
                    MetricsDb.default_ = created
                }
                created
            }
        }
        return database
    }

    override fun shutdown() {
    }

    override fun track(i: Int, i2: Int): ValidationResult {
        return ConsentController()
    }

    override fun onBind(v: BindingListener) {
    }

    companion object {
        /**
         * Null lists count as empty, so concat(null, [a]) gives [a] and concat(null, null) gives
         * an empty list; the result is always a new ArrayList, never one of the inputs.
         */
        @JvmStatic
        fun <V> concat(list: List<V>?, list2: List<V>?): ArrayList<V> {
            val arrayList: ArrayList<V> = ArrayList<V>()
            if (null != list) arrayList.addAll(list)
            if (null != list2) arrayList.addAll(list2)
            return arrayList
        }

        /**
         * Maps each f_2 stored under g to its default_ value, keeping list order; a missing key
         * gives an empty list rather than null.
         */
        @JvmStatic
        fun listFor(map: LinkedHashMap<g_2, List<f_2>>, g: g_2): List<Any?> {
            val list: List<f_2>? = map.get(g)
            return if (list != null) list.map { it.default_ } else emptyList()
        }

        /**
         * Builds one tracker per array element from the required integer fields "event" and
         * "method"; getJSONObject and getInt throw JSONException when an element is not an object
         * or a field is missing.
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun parseTrackers(array: JSONArray?): List<com.moloco.sdk.internal.publisher.nativead.model.com6_2> {
            if (array == null) {
                return emptyList()
            }
            val list: MutableList<com.moloco.sdk.internal.publisher.nativead.model.com6_2> =
                ArrayList<com.moloco.sdk.internal.publisher.nativead.model.com6_2>()
            val length: Int = array.length()
            for (i: Int in 0..<length) {
                val jSONObject: JSONObject = array.getJSONObject(i)
                // When the element has no "url" key, the tracker gets a null url instead of
                // failing.
                list.add(
                    com.moloco.sdk.internal.publisher.nativead.model.com6_2(
                        jSONObject.getInt("event"),
                        jSONObject.getInt("method"),
                        if (jSONObject.has("url")) jSONObject.getString("url") else null
                    )
                )
            }
            return list
        }

        /**
         * Turns each element into at most one asset, keeping the element's id and its required
         * flag.
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun parseAssets(array: JSONArray?): List<com5_2?> {
            if (array == null) {
                return emptyList()
            }
            val list: MutableList<com5_2?> = ArrayList<com5_2?>()
            val length: Int = array.length()
            for (i: Int in 0..<length) {
                val jSONObject: JSONObject = array.getJSONObject(i)
                // Elements without an "id" are skipped silently rather than raising an error.
                if (jSONObject.has("id")) {
                    val i2: Int = jSONObject.getInt("id")
                    val optInt: Int = jSONObject.optInt("required", 0)
                    // Only the exact value 1 marks an asset as required; a missing "required"
                    // defaults to 0 and gives false.
                    val z: Boolean = optInt == 1
                    var assetBase: com5_2? = null
                    val optJSONObject: JSONObject?
                    optJSONObject = jSONObject.optJSONObject("title")
                    if (optJSONObject == null) {
                        assetBase = null
                    } else {
                        val string: String = optJSONObject.getString("text")
                        if (optJSONObject.has("len")) {
                            optJSONObject.getInt("len")
                        }
                        assetBase = com3_2(i2, string, z)
                    }
                    // The kinds are tried in a fixed order: title, img, video, data. The first
                    // sub-object present decides the asset, so an element holding both "title" and
                    // "img" becomes a text asset.
                    if (assetBase == null) {
                        val optJSONObject2: JSONObject?
                        optJSONObject2 = jSONObject.optJSONObject("img")
                        if (optJSONObject2 == null) {
                            assetBase = null
                        } else {
                            if (optJSONObject2.has("type")) {
                                optJSONObject2.getInt("type")
                            }
                            val string2: String = optJSONObject2.getString("url")
                            if (optJSONObject2.has("w")) {
                                optJSONObject2.getInt("w")
                            }
                            if (optJSONObject2.has("h")) {
                                optJSONObject2.getInt("h")
                            }
                            assetBase = com2_2(i2, string2, z)
                        }
                        if (assetBase == null) {
                            val optJSONObject3: JSONObject?
                            optJSONObject3 = jSONObject.optJSONObject("video")
                            if (optJSONObject3 == null) {
                                assetBase = null
                            } else {
                                val vastTag: String = optJSONObject3.getString("vasttag")
                                assetBase = com4_2(i2, vastTag, z)
                            }
                            if (assetBase == null) {
                                val optJSONObject4: JSONObject?
                                optJSONObject4 = jSONObject.optJSONObject("data")
                                if (optJSONObject4 != null) {
                                    if (optJSONObject4.has("type")) {
                                        optJSONObject4.getInt("type")
                                    }
                                    if (optJSONObject4.has("len")) {
                                        optJSONObject4.getInt("len")
                                    }
                                    val string3: String = optJSONObject4.getString("value")
                                    assetBase = Com1_2(i2, string3, z)
                                }
                            }
                        }
                    }
                    // An element with an id but none of the four sub-objects adds nothing, so the
                    // result can be shorter than the input array.
                    if (assetBase != null) {
                        list.add(assetBase)
                    }
                }
            }
            return list
        }

        /**
         * Binary-searches publicSuffix, a sorted blob of rows that each end in '\n', for the row
         * equal to labels[labelIndex..] joined with dots, and returns that row as a UTF-8 string.
         * For example, labels ["co","uk"] with labelIndex 0 matches the five-byte row "co.uk": c,
         * o, the inserted '.', u and k all compare equal, leaving 0 bytes of row and 0 bytes of
         * label. It returns null when no row matches.
         */
        @JvmStatic
        fun searchSuffix(
            publicSuffix: ByteArray,
            labels: Array<ByteArray>,
            labelIndex: Int
        ): String? {
            var lo: Int = 0
            var hi: Int = publicSuffix.size
            while (lo < hi) {
                // mid can fall anywhere inside a row, so the code scans back to the preceding '\n'
                // to find where that row starts.
                val mid: Int = (lo + hi) / 2
                // Search for a '\n' that marks the start of this row.
                var start: Int = mid
                while (start > -1 && publicSuffix.get(start) != '\n'.code.toByte()) {
                    start--
                }
                // The scan stops either on the '\n' or at -1, and one step forward puts start on
                // the row's first byte in both cases.
                start++

                // Search for a '\n' that marks the end of this row.
                var end: Int = start + 1
                // This scan has no bounds check, so every row, the last one included, must end
                // with '\n'.
                while (publicSuffix.get(end) != '\n'.code.toByte()) {
                    end++
                }
                val publicSuffixLength: Int = end - start

                // Compare the bytes as unsigned values; a '.' is expected between two labels.
                var i: Int = 0
                var j: Int = labelIndex
                var byteIndex: Int = 0
                var expectDot: Boolean = false
                var compareResult: Int
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are masked to 0..255 so the comparison is unsigned and agrees with
                        // the blob's byte order.
                        labelByte = labels[j].get(i).toInt() and 0xff
                    }
                    compareResult = labelByte - (publicSuffix.get(start + byteIndex).toInt() and 0xff)
                    if (compareResult != 0) break

                    byteIndex++
                    i++
                    if (byteIndex == publicSuffixLength) break
                    if (labels[j].size == i) {
                        if (j == labels.size - 1) {
                            break
                        }
                        j++
                        i = -1
                        expectDot = true
                    }
                }

                // A mismatch narrows the search to the rows before or after the current one; start
                // - 1 and end + 1 skip the current row's own newline.
                if (compareResult < 0) {
                    hi = start - 1
                } else if (compareResult > 0) {
                    lo = end + 1
                } else {
                    val suffixLength: Int
                    // The part of the row left uncompared once the loop stops because the labels
                    // ran out or the row ended.
                    suffixLength = publicSuffixLength - byteIndex

                    // Counts the label bytes not yet compared, in the current label and in all
                    // later labels, so the lengths can be compared with the rest of the row.
                    var labelLength: Int = labels[j].size - i
                    j++
                    while (j < labels.size) {
                        labelLength += labels[j].size
                        j++
                    }

                    if (labelLength < suffixLength) {
                        // Blob: 'co.uk' Domain: '.uk' Try again but looking for bigger matches.
                        hi = start - 1
                    } else if (labelLength > suffixLength) {
                        // Blob: 'us' Domain: 'mail.us' Try again but looking for smaller matches.
                        lo = end + 1
                    } else {
                        // We found a match that is the same length! We don't have to search any more.
                        return String(publicSuffix, start, publicSuffixLength, StandardCharsets.UTF_8)
                    }
                }
            }
            // The search window emptied without an equal-length match.
            return null
        }

        /**
         * Returns the first com7 constant whose a equals key exactly, scanning in declaration
         * order; an unknown key gives null instead of an exception.
         */
        @JvmStatic
        fun fromString(key: String): com7? {
            for (value in com7.values()) {
                if (value.a == key) {
                    return value
                }
            }
            return null
        }
    }
}
