/* Stand-in for the Google User Messaging Platform (UMP) consent SDK: no consent server here; the update finds no consent form, consent is NOT_REQUIRED and ads may be requested. */
package com.google.android.ump;

public final class ConsentRequestParameters
{
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent)
    {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public boolean isTagForUnderAgeOfConsent()
    {
        return tagForUnderAgeOfConsent;
    }

    public static final class Builder
    {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag)
        {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build()
        {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
