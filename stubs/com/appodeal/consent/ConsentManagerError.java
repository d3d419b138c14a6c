/* Stand-in for the Appodeal consent SDK core (not in the tree): the types its UMP bridge is written against. */
package com.appodeal.consent;

/** Why a consent request or form failed. */
public abstract class ConsentManagerError extends Exception
{
    protected ConsentManagerError(String message, Throwable cause)
    {
        super(message, cause);
    }

    public static final class RequestError extends ConsentManagerError
    {
        public RequestError(String message, Throwable cause)
        {
            super(message, cause);
        }
    }

    public static final class InternalError extends ConsentManagerError
    {
        public InternalError(String message, Throwable cause)
        {
            super(message, cause);
        }
    }

    public static final class TimeoutError extends ConsentManagerError
    {
        public TimeoutError(String message)
        {
            super(message, null);
        }
    }
}
