/* Stand-in for the Appodeal consent SDK core (not in the tree): the types its UMP bridge is written against. */
package com.appodeal.consent;

/** The user's consent as one consent platform holds it. */
public abstract class ConsentInformation
{
    private final CmpType type;
    private final String consentId;

    protected ConsentInformation(CmpType type, String consentId)
    {
        this.type = type;
        this.consentId = consentId;
    }

    public abstract ConsentStatus getStatus();

    public CmpType getType()
    {
        return type;
    }

    public String getConsentId()
    {
        return consentId;
    }
}
