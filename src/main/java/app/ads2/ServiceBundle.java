package app.ads2;

import android.content.Context;

import com.iab.omid.library.chartboost.Omid;
import com.iab.omid.library.chartboost.adsession.Partner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's Open Measurement side: whether OM is on (the config's cylaLix settings), activating
 * the OM library once, and the partner and reference data its sessions carry.
 */
public final class ServiceBundle {
    public final Context context;
    public final AtomicReference configRef;

    public ServiceBundle(Context context, AtomicReference configRef) {
        context.getClass();
        configRef.getClass();
        this.context = context;
        this.configRef = configRef;
    }

    /** The partner every OM session names: the SDK (its version is in no file). */
    public static Partner getPartner() {
        return Partner.createPartner("Chartboost", "");
    }

    /** The config carries no reference data, so sessions get none. */
    public final String getCustomReferenceData() {
        return "";
    }

    /** Off until a config arrives with OM enabled. */
    public final boolean isOmEnabled() {
        SdkConfig config = (SdkConfig) configRef.get();
        return config != null && config.cylaLix != null && config.cylaLix.isEnabled();
    }

    /** Activates the OM library when the config enables OM and it is not active yet. */
    public final void ensureInitialized() {
        if (isOmEnabled() && !Omid.isActive()) {
            Omid.activate(context.getApplicationContext());
        }
    }

    /** Called as the SDK starts. */
    public final void start() {
        ensureInitialized();
    }
}
