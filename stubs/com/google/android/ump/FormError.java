/* Stand-in for the Google User Messaging Platform (UMP) consent SDK: no consent server here; the update finds no consent form, consent is NOT_REQUIRED and ads may be requested. */
package com.google.android.ump;

public final class FormError
{
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message)
    {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getMessage()
    {
        return message;
    }
}
