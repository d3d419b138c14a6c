package app.tls

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost

object HostnameMatcher : HostnameVerifier {

  private const val ALTERNATIVE_DNS_NAME = 2
  private const val ALTERNATIVE_IP_ADDRESS = 7

  /***
   * Returns true if the string is the same length in UTF-8 representation and UTF-16 representation.
   */
  fun isUtf8SameLength(s: String): Boolean {
    // Counts UTF-8 bytes. For example, "abc" gives 3 == 3 and is true, while "é" gives 2 != 1 and
    // is false.
    val charCount = s.length
    var l: Long = 0
    var i = 0

    while (i < charCount) {
      val c = s[i]
      l += when {
        c < 128.toChar() -> {
          1
        }

        c < 2048.toChar() -> {
          2
        }

        c in '\ud800'..'\udfff' -> {
          val low = s.getOrElse(i + 1) { 0.toChar() }
          // A high surrogate followed by a low one counts as 4 bytes and consumes both chars. Any
          // other surrogate counts as 1. Past the end, the next char reads as 0.
          if (c > '\udbff' || low < '\udc00' || low > '\udfff') 1 else {
            i++
            4
          }
        }

        else -> {
          3
        }
      }
      i++
    }

    return charCount == l.toInt()
  }


  fun matchesHostname(hostname: String, cert: X509Certificate): Boolean {

    // A literal IP address is compared against the SAN entries of type 7 (iPAddress).
    if (hostname.canParseAsIpAddress()) {
      val cName = hostname.toCanonicalHost()
      val names = cert.getSubjectNames(ALTERNATIVE_IP_ADDRESS)
      if (names.isEmpty()) return false
      for (altName in names) {
        if (cName == altName.toCanonicalHost()) {
          return true
        }
      }
      return false
    }

    var host = hostname
    if (isUtf8SameLength(hostname)) {
      host = com.applovin.impl.Com1_2.transient_(Locale.US, hostname, Locale.US)
    }
    val names = cert.getSubjectNames(ALTERNATIVE_DNS_NAME)
    if (names.isEmpty()) return false

    for (pattern in names) {
      if (verifyHostname(host, pattern)) {
        return true
      }
    }

    return false
  }

  fun X509Certificate.getSubjectNames(type: Int): List<String> {
    // Unparseable or absent SANs give an empty list. Entries with fewer than two items, another
    // type or a null value are skipped.
    val names = try {
      subjectAlternativeNames
    } catch (e: CertificateParsingException) {
      return emptyList()
    } ?: return emptyList()

    val result = mutableListOf<String>()
    for (subjectAltName in names) {
      if (subjectAltName == null || subjectAltName.size < 2) continue
      if (subjectAltName[0] != type) continue
      val altName = subjectAltName[1] ?: continue
      result.add(altName as String)
    }
    return result
  }

  private fun verifyHostname(hostname: String, pattern: String): Boolean {
    var hostnameAfter = hostname
    // Basic sanity checks
    if (hostnameAfter.isEmpty() || hostnameAfter.startsWith(".") || hostnameAfter.endsWith("..")) {
      // Invalid domain name
      return false
    }
    if (pattern.isEmpty()
      || pattern.startsWith(".")
      || pattern.endsWith("..")
    ) {
      // Invalid pattern/domain name
      return false
    }

    // Normalize hostname and pattern by turning them into absolute domain names if they are not
    // yet absolute.
    //   www.android.com  matches www.android.com
    //   www.android.com  matches www.android.com.
    //   www.android.com. matches www.android.com.
    //   www.android.com. matches www.android.com
    if (!hostnameAfter.endsWith(".")) {
      // With a trailing dot on both sides, "a.com" and "a.com." compare equal.
      hostnameAfter += '.'
    }
    var patternAfter = pattern
    if (!patternAfter.endsWith(".")) {
      patternAfter += '.'
    }

    if (isUtf8SameLength(patternAfter)) {
      patternAfter = com.applovin.impl.Com1_2.transient_(Locale.US, patternAfter, Locale.US)
    }
    // hostname and pattern are now absolute domain names.

    if (!patternAfter.contains('*')) {
      // Not a wildcard pattern -- hostname and pattern must match exactly.
      return hostnameAfter == patternAfter
    }
    // Wildcard pattern: the wildcard must be the whole left-most label, e.g. *.example.net,
    // and a bare "*." is rejected.
    if (!patternAfter.startsWith("*.") ||
      patternAfter.indexOf('*', 1) != -1 ||
      hostnameAfter.length < patternAfter.length
    ) {
      // The wildcard character is not in the left-most label.
      return false
    }
    // The pattern contains a wildcard character in the left-most label.

    if ("*." == patternAfter) {
      // The pattern is too close to the right-most label.
      return false
    }

    // Ignore pattern[0], which is '*'
    val suffixPattern = patternAfter.substring(1)
    if (!hostnameAfter.endsWith(suffixPattern)) {
      // The hostname does not end with the portion of the pattern to the right of the wildcard.
      return false
    }
    // Get the portion of the hostname that matches the wildcard.
    val wildcard = hostnameAfter.substring(0, hostnameAfter.length - suffixPattern.length)
    // It must not contain any dots.
    return wildcard.indexOf('.').equals(-1)
  }

  override fun verify(host: String, session: SSLSession): Boolean {
    // Hosts that fail the UTF-8 length check are rejected before the session is touched.
    if (!isUtf8SameLength(host)) {
      return false
    }

    return try {
      val cert = session.peerCertificates
      // Only the first peer certificate is checked. An unverified peer raises
      // SSLPeerUnverifiedException, an SSLException, and yields false.
      return matchesHostname(host, cert[0] as X509Certificate)
    } catch (e: SSLException) {
      false
    }

  }
}
