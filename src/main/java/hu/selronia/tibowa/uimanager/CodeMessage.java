/*
 * Holds an integer code with a message; both fields are final.
 */
package hu.selronia.tibowa.uimanager;

public final class CodeMessage {
    public final int code;
    public final String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
