package app.carrier;

/**
 * The SIM's operator as a request body carries it: country and network codes (either may be null),
 * operator name, the network's country and the phone type.
 */
public final class SimInfo {
    public final String mcc;
    public final String mnc;
    public final String operatorName;
    public final String countryIso;
    public final int phoneType;

    public SimInfo(String mcc, String mnc, String operatorName, String countryIso, int phoneType) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.operatorName = operatorName;
        this.countryIso = countryIso;
        this.phoneType = phoneType;
    }
}
