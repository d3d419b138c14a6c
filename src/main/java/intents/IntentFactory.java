package intents;

import android.content.Context;
import android.content.Intent;

/** Builds the explicit intent that starts one of the app's components. */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent create(Context context, Class<?> component) {
        return new Intent(context, component);
    }
}
