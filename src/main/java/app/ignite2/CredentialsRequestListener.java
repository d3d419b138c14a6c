/*
 * Callback for a credentials request: success delivers a nonce and a challenge response, and
 * failure delivers an error string.
 */
package app.ignite2;

public interface CredentialsRequestListener {

    void onCredentialsRequestSuccess(String nonce, String challengeResponse);

    void onCredentialsRequestFailed(String error);

}
