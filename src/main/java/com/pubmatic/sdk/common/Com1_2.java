package com.pubmatic.sdk.common;

/**
 * An ad initialisation request that waits on the consent answer: the activity that asked (b) and
 * its flag (final_), handed through the consent listeners to ConsentManager.proceedAfterConsent.
 */
public final class Com1_2
{
    public final Object b;
    public final boolean final_;

    public Com1_2(Object b, boolean final_)
    {
        this.b = b;
        this.final_ = final_;
    }
}
