/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads.initializing;

public final class ApdInitializationError
{
    private final String message;

    public ApdInitializationError(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }
}
