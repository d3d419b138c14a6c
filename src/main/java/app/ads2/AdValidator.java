package app.ads2;

/**
 * Abstract class for ad validation.
 */
public abstract class AdValidator {


    /**
     * Validates the given ad model.
     *
     * @param model The ad model to validate, of type {@link CtaClick}.
     */
    public abstract boolean validate(CtaClick model, boolean flag);
}
