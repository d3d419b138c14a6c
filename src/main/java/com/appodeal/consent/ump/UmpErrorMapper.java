/*
 * Maps a UMP FormError to a ConsentManagerError by its error code. Every branch builds the same
 * message, "[UMP] FormError: <message>. Code: <code>".
 */
package com.appodeal.consent.ump;

import com.appodeal.consent.ConsentManagerError;
import com.google.android.ump.FormError;

public abstract class UmpErrorMapper {
    public static final ConsentManagerError toConsentManagerError(FormError formError) {
        int errorCode = formError.getErrorCode();
        // Code 2 gives RequestError and code 4 gives TimeoutError; every other code, including
        // unknown ones, gives InternalError.
        if (errorCode == 2) {
            StringBuilder sb = new StringBuilder("[UMP] FormError: ");
            sb.append(formError.getMessage());
            sb.append(". Code: ");
            sb.append(formError.getErrorCode());
            return new ConsentManagerError.RequestError(sb.toString(), null);
        } else if (errorCode != 4) {
            StringBuilder sb = new StringBuilder("[UMP] FormError: ");
            sb.append(formError.getMessage());
            sb.append(". Code: ");
            sb.append(formError.getErrorCode());
            return new ConsentManagerError.InternalError(sb.toString(), null);
        } else {
            // For example, a FormError with message "x" and code 4 yields TimeoutError("[UMP]
            // FormError: x. Code: 4"). This kind takes only the message, while the other two also
            // get a null second argument.
            StringBuilder sb = new StringBuilder("[UMP] FormError: ");
            sb.append(formError.getMessage());
            sb.append(". Code: ");
            sb.append(formError.getErrorCode());
            return new ConsentManagerError.TimeoutError(sb.toString());
        }
    }
}
