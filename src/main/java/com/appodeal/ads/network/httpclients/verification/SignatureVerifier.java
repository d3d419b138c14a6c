package com.appodeal.ads.network.httpclients.verification;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Utility class to verify signature of payload.
 */
public final class SignatureVerifier {
    public String payload;

    /**
     * Check the value of signature.
     * Without a payload, or with an empty payload or signature, the check passes.
     * If the signature can't be verified, the check fails.
     */
    public final boolean verify(String signature) {
        String payload = this.payload;
        // Nothing to check
        if (payload == null) return true;

        if (payload.length() > 0 && signature != null && signature.length() != 0) {
            byte[] sig = Base64.decode(
                    signature,
                    Base64.DEFAULT
            );
            Charset charset = th.Com1_2.throws_;
            // Get the data bytes from the payload and compare signature to check validity of data
            byte[] data = payload.getBytes(charset);

            try {
                byte[] key = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAENIBD8zVGWMJWVFPJ9aQkyZS+ahKDB9xbQZeXIb7keGfUEMdOaOxWd+nTa2HbkeHi0PNfdGHAyCE4mycvIPwStw==".getBytes(charset);
                byte[] publicKey = Base64.decode(
                        key,
                        Base64.DEFAULT
                );

                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
                PublicKey pub = KeyFactory.getInstance("EC").generatePublic(keySpec);

                Signature ecdsaSign = Signature.getInstance("SHA256withECDSA");
                ecdsaSign.initVerify(pub);
                ecdsaSign.update(data);
                return ecdsaSign.verify(sig);
            } catch (Exception exception) {
                return false;
            }
        }
        return true;
    }
}
