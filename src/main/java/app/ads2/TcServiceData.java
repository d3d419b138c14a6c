package app.ads2;

/**
 * One family of event names the tracking registry lists (AllRegistryEntries); its value is the
 * constant's name. No constant of this family is named anywhere in the tree, so it holds none.
 */
public enum TcServiceData implements ValueProvider {
    ;

    @Override
    public String getValue() {
        return name();
    }
}
