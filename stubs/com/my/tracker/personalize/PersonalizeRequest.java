/* Stand-in for the myTracker personalization client (the SDK is not in the app); called members only. */
package com.my.tracker.personalize;

/** A personalization request. */
public final class PersonalizeRequest {
}
