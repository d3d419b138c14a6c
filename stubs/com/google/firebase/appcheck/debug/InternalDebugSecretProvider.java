/* Stand-in for Firebase App Check's debug-secret source (the SDK is not in the app); no member of it is called. */
package com.google.firebase.appcheck.debug;

public interface InternalDebugSecretProvider {
}
