package app.tls;

import java.security.cert.X509Certificate;

/**
 * A set of trusted certificates: finds the one that issued and signed a given certificate.
 */
public interface CertificateSource {
    /** The trusted certificate that issued and signed cert, or null if none did. */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
