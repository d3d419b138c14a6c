/*
 * Android extension helpers, some built on others: openUrl resolves its intent through
 * preferMarketApp, the preference writers remove the key when given null, and parseUri falls back
 * to decodeUrlIfNeeded. Preference reads swallow every error and return a default, so a missing
 * key and a mistyped one look alike.
 */
package io.bidmachine.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.lang.ref.WeakReference
import java.net.URLDecoder

/**
 * Weak, so storing an object here does not keep it alive; readers must expect null or a cleared
 * reference.
 */
var activityRef: WeakReference<Any>? = null

fun String.parseUri(): Uri? {
    return kotlin.runCatching {
        val original = Uri.parse(this)
        val urlToCheck = if (original.scheme.isNullOrEmpty() && !startsWith("/")) {
            val correctedUrl = kotlin.runCatching { Uri.parse(decodeUrlIfNeeded(this)) }
            if (correctedUrl.isSuccess) {
                val url = correctedUrl.getOrNull()
                if (url != null) {
                    if (!url.scheme.isNullOrEmpty() || url.toString().startsWith("/")) url else original
                } else {
                    original
                }
            } else {
                original
            }
        } else {
            original
        }
        urlToCheck
    }.getOrNull()
}

fun SharedPreferences.Editor.putLongOrRemove(key: String, value: Long?) {
    if (value == null) {
        remove(key)
        return
    }
    putLong(key, value)
}

// Points the intent at the Play Store if it can handle it, otherwise at the first matching activity.
fun Context.preferMarketApp(intent: Intent): Boolean {
    // Returns whether any activity resolves the intent; the intent is left untouched when none
    // does.
    val activities = packageManager.queryIntentActivities(intent, 0)
    var component: ComponentName? = null
    if (activities.isNotEmpty()) {
        component = activities
            .firstOrNull { it.activityInfo.packageName == "com.android.vending" }
            ?.let { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
        if (component == null) {
            component = ComponentName(activities[0].activityInfo.packageName, activities[0].activityInfo.name)
        }
    }
    if (component != null) {
        intent.component = component
        return true
    }
    return false
}

fun Context.displayMetrics(): DisplayMetrics = resources.displayMetrics

// Compares the bytes that follow the first eight bytes.
fun ByteArray.containsBytesAtOffset8(vararg expected: Int): Boolean {
    // Needs 8 + expected.size bytes; for example, four expected values need at least 12 bytes and
    // are matched against indices 8 to 11.
    if (size < expected.size + 8) return false
    for (i in expected.indices) {
        // Masking with 0xff maps the signed byte to 0..255, so expected values are unsigned; byte
        // -1 matches 255.
        if ((this[8 + i].toInt() and 0xff) != expected[i]) return false
    }
    return true
}

fun SharedPreferences.getIntOrDefault(key: String, default: Int): Int {
    // Catching Throwable means a value stored under another type, which makes getInt throw, also
    // yields the default.
    try {
        if (contains(key)) {
            return getInt(key, default)
        }
    } catch (ignore: Throwable) {
    }
    return default
}

fun SharedPreferences.removeKey(key: String) {
    edit().remove(key).apply()
}

fun SharedPreferences.getLongOrDefault(key: String, default: Long): Long {
    try {
        if (contains(key)) {
            return getLong(key, default)
        }
    } catch (ignore: Throwable) {
    }
    return default
}

fun SharedPreferences.getStringOrNull(key: String): String? {
    try {
        if (contains(key)) {
            val value = getString(key, null)
            if (value != null) {
                return value
            }
        }
    } catch (ignore: Throwable) {
    }
    return null
}

/**
 * Null removes the key. apply() updates memory at once but writes to disk asynchronously.
 */
fun SharedPreferences.putLongAndApply(key: String, value: Long?) {
    val editor = edit()
    editor.putLongOrRemove(key, value)
    editor.apply()
}

fun ByteArray.startsWithBytes(vararg expected: Int): Boolean {
    if (size < expected.size) return false
    for (i in expected.indices) {
        if ((this[i].toInt() and 0xff) != expected[i]) return false
    }
    return true
}

/**
 * Unclamped: lerp(10, 20, 0.25) = 10 × 0.25 + 10 = 12.5, and fractions outside 0..1 extrapolate.
 */
fun lerp(start: Float, end: Float, fraction: Float): Float =
    (end - start) * fraction + start

// Looks the method up along the class hierarchy and invokes it on the package manager.
fun Class<*>.invokeDeclaredMethod(
    name: String,
    parameterTypes: Array<Class<*>>,
    args: Array<Any?>,
    packageManager: PackageManager,
): Any? =
    try {
        // getDeclaredMethod sees only this exact class, so any failure, including one thrown by
        // the invoked method, retries on the superclass; past the root it returns null.
        val method = getDeclaredMethod(name, *parameterTypes)
        method.isAccessible = true
        method.invoke(packageManager, *args)
    } catch (e: Throwable) {
        superclass?.invokeDeclaredMethod(name, parameterTypes, args, packageManager)
    }

fun SharedPreferences.putStringOrRemove(key: String, value: String?) {
    if (value == null) {
        removeKey(key)
        return
    }
    val editor = edit()
    editor.putString(key, value)
    editor.apply()
}

fun Context.openUrl(url: String?): Boolean {
    if (url == null || url.isEmpty()) return false
    return kotlin.runCatching {
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If the raw URL resolves to no activity, it is URL-decoded and retried. startActivity
        // runs even if that also fails, and the exception, like a malformed escape during
        // decoding, becomes false.
        if (!preferMarketApp(intent)) {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(URLDecoder.decode(url, Charsets.UTF_8.name()))
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            preferMarketApp(intent)
        }
        startActivity(intent)
    }.isSuccess
}

/**
 * Suspends until the view has been laid out (at once when it already is) and returns it.
 */
suspend fun View.awaitLayout(): View =
    suspendCoroutineUninterceptedOrReturn<View> { ViewUtils2.awaitLayout(this, it) }
