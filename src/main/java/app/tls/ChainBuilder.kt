package app.tls

import androidx.appcompat.app.Com1_2
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import java.util.ArrayDeque

public final class ChainBuilder(@JvmField val trustAnchors: CertificateSource) :
  Com1_2() {

  override fun transient_(chain: List<*>, hostname: String): List<*>? {
    // The queue holds every certificate after the leaf. An empty chain throws here, because
    // removeFirst has nothing to take.
    val queue = ArrayDeque<Any?>(chain)
    val cleaned = mutableListOf<Any?>(queue.removeFirst())

    var foundAnchor = false
    // Allows at most MAX_SIGNERS (9) signers after the leaf. A longer chain falls out of the loop
    // and yields null.
    outer@ for (signerDepth in 1..MAX_SIGNERS) {
      val toVerify = cleaned[cleaned.size - 1] as X509Certificate

      // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
      // the end of the chain unless it's already present. (That'd happen if the first certificate
      // in a chain is signed by a trusted certificate.)
      val signingCert = trustAnchors.findByIssuerAndSignature(toVerify)
      if (signingCert != null) {
        // A lone leaf that is itself the trust anchor is not appended a second time.
        if (cleaned.size > 1 || toVerify != signingCert) {
          cleaned += signingCert
        }
        // A self-signed trusted certificate ends the chain.
        if (signingCert.issuerDN == signingCert.subjectDN) {
          // An anchor that names itself as issuer but fails its own signature check does not end
          // the chain. The loop goes on searching for its signer.
          try {
            signingCert.verify(signingCert.publicKey)
            return cleaned
          } catch (e: GeneralSecurityException) {
          }
        }
        // Remembered so that a later dead end returns the chain ending at this anchor instead of
        // null.
        foundAnchor = true
        continue
      }

      // This cert is not signed by a trusted cert. Look for a cert in the chain that verifies it,
      // and add it to the end of the cleaned chain.
      val iterator = queue.iterator()
      while (iterator.hasNext()) {
        val signingCert2 = iterator.next() as X509Certificate
        if (toVerify.issuerDN != signingCert2.subjectDN) continue // Keep searching.
        try {
          toVerify.verify(signingCert2.publicKey) // Keep searching if verify fails.
        } catch (e: GeneralSecurityException) {
          continue // Keep searching.
        }
        // Each chain certificate is used at most once, which stops a cycle of certificates from
        // repeating.
        iterator.remove()
        cleaned += signingCert2
        continue@outer
      }

      // We didn't find a signing cert in either the trust anchors or the chain. Give up!
      if (!foundAnchor) {
        kotlin.reflect.full.Com1_2.transient_(toVerify, "Failed to find a trusted cert that signed ")
        return null
      }

      // A trusted certificate was already added, so the chain ends there.
      return cleaned
    }
    kotlin.reflect.full.Com1_2.transient_(cleaned, "Certificate chain too long: ")
    return null
  }

  /**
   * Two builders are equal whenever their trust anchors are equal.
   */
  override fun equals(other: Any?): Boolean =
    other === this ||
        other is ChainBuilder &&
        other.trustAnchors == trustAnchors

  override fun hashCode() = trustAnchors.hashCode()

  companion object {
    const val MAX_SIGNERS = 9
  }
}
