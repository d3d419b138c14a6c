/*
 * Opens ad click-through links in an external activity, following HTTP redirects first when the
 * link is http(s). launchFirstSupported passes each JSON array entry to handleUrl until one is
 * accepted. handleUrl URL-decodes malformed input, launches non-web links right away, and resolves
 * web links on a background coroutine before launching them. launchUrl builds a VIEW intent and
 * prefers the Play Store package when it can handle the intent. Each path runs the optional
 * callback on the IO scope.
 */
package com.appodeal.ads.adapters.iab.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appodeal.ads.utils.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

object UrlLauncher {

    private val ioScope by lazy { CoroutineScope(Dispatchers.IO) }
    private val defaultScope by lazy { CoroutineScope(Dispatchers.Default) }

    /**
     * Returns the last URL tried. That is the first entry handleUrl accepted, or the final entry
     * if none was accepted, or "" for an empty array. Entries get a null callback, so the caller's
     * runnable runs once, from finally.
     */
    fun launchFirstSupported(context: Context, urlArray: JSONArray, runnable: Runnable?): String {
        var url = ""
        try {
            val count = urlArray.length()
            for (i in 0 until count) {
                url = urlArray.getString(i)
                // For http(s) entries, handleUrl returns true before the launch happens, so the
                // loop stops here even if that launch later fails.
                if (handleUrl(context, url, null)) {
                    break
                }
            }
        } catch (exception: Exception) {
            Log.log(exception)
        } finally {
            ioScope.launch {
                runnable?.run()
            }
        }
        return url
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    @Throws(IOException::class)
    fun readStream(stream: InputStream): String =
        stream.use { input ->
            BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8192).use { reader ->
                reader.readText()
            }
        }

    fun handleUrl(context: Context, url: String?, runnable: Runnable?): Boolean {
        if (url.isNullOrEmpty()) {
            ioScope.launch {
                runnable?.run()
            }
            return false
        }
        // A string that does not parse as a URL, such as "https%3A%2F%2Fx.com", is decoded once;
        // if decoding fails, the original is kept.
        var resolvedUrl: String = url
        try {
            URL(resolvedUrl)
        } catch (ignored: MalformedURLException) {
            try {
                resolvedUrl = URLDecoder.decode(resolvedUrl, "UTF-8")
            } catch (ignored: Exception) {
            }
        }
        // Other schemes, such as market:, are launched synchronously on the caller's thread, and
        // the real launch result is returned.
        if (!resolvedUrl.startsWith("http://") && !resolvedUrl.startsWith("https://")) {
            ioScope.launch {
                runnable?.run()
            }
            return launchUrl(context, resolvedUrl)
        }
        // resolveRedirects does blocking network I/O, so it runs off the caller's thread. Its
        // launch result is dropped, which is why this path always reports true.
        defaultScope.launch {
            launchUrl(context, resolveRedirects(resolvedUrl))
        }
        ioScope.launch {
            runnable?.run()
        }
        return true
    }

    /**
     * Returns true only after startActivity was called. If the URL as given matches no activity, a
     * URL-decoded copy is tried next.
     */
    private fun launchUrl(context: Context, url: String?): Boolean {
        try {
            Log.log("SDK", "Launch", "url - $url")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val componentName = findPreferredComponent(context, intent)
            if (componentName != null) {
                intent.component = componentName
                context.startActivity(intent)
                return true
            }
            val fallbackUrl = URLDecoder.decode(url, "UTF-8")
            val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))
            fallbackIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val fallbackComponentName = findPreferredComponent(context, fallbackIntent)
            if (fallbackComponentName != null) {
                fallbackIntent.component = fallbackComponentName
                context.startActivity(fallbackIntent)
                return true
            }
            Log.log("SDK", "Launch Error", "component not found to handle intent: $url")
        } catch (exception: Exception) {
            Log.log(exception)
        }
        return false
    }

    /**
     * An activity from the Play Store package wins over the first match. Returns null when no
     * activity matches the intent.
     */
    private fun findPreferredComponent(context: Context, intent: Intent): ComponentName? {
        val info = context.packageManager.queryIntentActivities(intent, 0)
        info.firstOrNull { it.activityInfo.packageName == "com.android.vending" }?.let { it.activityInfo }
            ?.let { return ComponentName(it.packageName, it.name) }
        info.firstOrNull()?.activityInfo?.let { return ComponentName(it.packageName, it.name) }
        return null
    }

    /**
     * Follows HTTP redirects recursively, at most 20 hops, and returns the final location,
     * or the given url when it does not redirect or cannot be opened.
     */
    private fun resolveRedirects(urlStr: String?, hops: Int = 0): String? {
        var url: URL
        var connection: HttpURLConnection? = null
        try {
            url = URL(urlStr)
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            // Redirects are followed by hand so each Location can be checked for non-web schemes.
            // The 500 ms timeouts bound every hop.
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 500
            connection.readTimeout = 500
            when (connection.responseCode) {
                HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP, HttpURLConnection.HTTP_SEE_OTHER, 305, 307, 308 -> {
                    val location = connection.getHeaderField("Location")
                    // Each recursive call adds one to hops. A call made with hops 20 no longer
                    // follows its Location, so after the first request at most 20 more are made.
                    if (location != null && hops < 20) {
                        return when {
                            location.startsWith("http://") || location.startsWith("https://") -> {
                                resolveRedirects(location, hops + 1)
                            }
                            URI(location).scheme != null -> {
                                // Can launch URI and not http(s) so nothing to check redirects
                                // for.
                                location
                            }
                            else -> {
                                val newUrl = URL(url, location).toString()
                                if (newUrl.trim().isNotEmpty()) {
                                    resolveRedirects(newUrl, hops + 1)
                                } else {
                                    location
                                }
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } finally {
            connection?.disconnect()
        }
        // This is reached for non-redirect responses, a missing Location, the hop limit, or any
        // exception such as a timeout.
        return urlStr
    }

}
