package app.dialog;

import java.util.HashMap;

/**
 * Holds dialog arguments in a map. The int stored under the key message is the only value that
 * equality, hashing and toString read.
 */
public final class MessageDialogFragmentArgs {
    public final HashMap values = new HashMap();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MessageDialogFragmentArgs messageDialogFragmentArgs = (MessageDialogFragmentArgs) obj;
        if (this.values.containsKey("message") != messageDialogFragmentArgs.values.containsKey("message")) {
            return false;
        }
        return getMessage() == messageDialogFragmentArgs.getMessage();
    }

    public final int hashCode() {
        // The hash is the message value plus 31, so a message of 5 hashes to 36. This agrees with
        // equals, which compares only that value.
        return getMessage() + 31;
    }

    /**
     * Expects an Integer to be stored under message.
     */
    public final int getMessage() {
        return ((Integer) this.values.get("message")).intValue();
    }

    public final String toString() {
        return "InfoDialogFragmentArgs{message=" + getMessage() + "}";
    }
}
