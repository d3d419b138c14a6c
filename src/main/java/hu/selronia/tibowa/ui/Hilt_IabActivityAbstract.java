package hu.selronia.tibowa.ui;

/**
 * The base that Hilt's annotation processor generates for the entry-point activity
 * IabActivityAbstract, written out here because the processor does not run in this build
 * (no @AndroidEntryPoint/@HiltAndroidApp in the sources): injection runs once, when the activity's
 * context becomes available, before onCreate. IabActivityAbstract declares no injected members.
 */
public abstract class Hilt_IabActivityAbstract extends BaseActivityAbstract {

    public boolean injected = false;

    public Hilt_IabActivityAbstract() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
        }
    }
}
