/* Stand-in for Firebase's app options (the SDK is not in the app); called members only. */
package com.google.firebase;

import android.content.Context;

/** The Firebase project an app talks to: its API key, project id and app id. */
public final class FirebaseOptions {
    private final String apiKey;
    private final String projectId;
    private final String applicationId;

    public FirebaseOptions(String apiKey, String projectId, String applicationId) {
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.applicationId = applicationId;
    }

    /** The options given by the app's string resources; null when the app declares no app id. */
    public static FirebaseOptions fromResource(Context context) {
        String applicationId = readString(context, "google_app_id");
        if (applicationId == null || applicationId.isEmpty()) {
            return null;
        }
        return new FirebaseOptions(readString(context, "google_api_key"), readString(context, "project_id"), applicationId);
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
