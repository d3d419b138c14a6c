/*
 * Builds the default holder factory, state copier and mappers, using shared singletons for the
 * three mappers.
 */
package app.ads2;

public final class DefaultSettings {
    public final HolderFactory holderFactory;
    public final StateCopier stateCopier;
    public final ImpressionControllerMapper configMapper;
    public final StateToRecordMapper stateToRecordMapper;
    public final ViewHolderFactory viewHolderFactory;

    public DefaultSettings() {
        StateCopier stateCopier1 = new StateCopier();
        ImpressionControllerMapper configMapper1 = ImpressionControllerMapper.INSTANCE;
        StateToRecordMapper stateToRecordMapper1 = StateToRecordMapper.INSTANCE;
        ViewHolderFactory viewHolderFactory1 = ViewHolderFactory.INSTANCE;
        // HolderFactory receives this before the other fields are assigned, so its constructor
        // sees them as null and must not read them.
        this.holderFactory = new HolderFactory(this);
        this.stateCopier = stateCopier1;
        this.configMapper = configMapper1;
        this.stateToRecordMapper = stateToRecordMapper1;
        this.viewHolderFactory = viewHolderFactory1;
    }
}
