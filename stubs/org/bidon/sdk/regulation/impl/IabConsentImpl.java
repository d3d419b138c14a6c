// Stand-in for the mediation SDK's IAB consent holder (the SDK is not in the tree): the two lambda
// bodies that the project's merged classes call, each writing its consent value into the builder.
package org.bidon.sdk.regulation.impl;

import kotlin.Unit;

import org.bidon.sdk.utils.json.JsonObjectBuilder;

public final class IabConsentImpl {
    private IabConsentImpl() {
    }

    public static Object default_(String consentString, JsonObjectBuilder builder) {
        builder.put("consent_string", consentString);
        return Unit.INSTANCE;
    }

    public static Object throws_(int gdprApplies, JsonObjectBuilder builder) {
        builder.put("gdpr_applies", gdprApplies);
        return Unit.INSTANCE;
    }
}
