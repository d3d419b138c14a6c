/*
 * Indexes certificates by subject name and finds, for a certificate, the stored one whose public
 * key verifies its signature.
 */
package app.tls

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import javax.security.auth.x500.X500Principal

public class CertificateStore(
  vararg certificates: X509Certificate
) : CertificateSource {

  @JvmField
  val certsBySubject = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()

  /**
   * Certificates sharing a subject go into one set, so exact duplicates are kept once.
   */
  init {
    for (certificate in certificates) {
      certsBySubject.getOrPut(certificate.subjectX500Principal, ::mutableSetOf).add(certificate)
    }
  }

  /**
   * Only entries whose subject equals cert's issuer are tried, in insertion order; any verify
   * exception skips that candidate, and null means none matched.
   */
  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    val certs = certsBySubject[cert.issuerX500Principal] ?: return null

    for (issuerCertificate in certs) {
      try {
        cert.verify(issuerCertificate.publicKey)
        return issuerCertificate
      } catch (ignored: Exception) {
      }
    }

    return null
  }

  /**
   * The subject map is compared, so stores built from the same certificates are equal.
   */
  override fun equals(other: Any?) =
    other === this ||
        (other is CertificateStore && other.certsBySubject == certsBySubject)

  override fun hashCode() = certsBySubject.hashCode()
}
