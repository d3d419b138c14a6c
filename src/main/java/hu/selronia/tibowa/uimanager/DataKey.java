package hu.selronia.tibowa.uimanager;

import app.weather2.UnitSystem;

import java.util.Locale;

/**
 * Immutable, value-based key of a locale and a unit system.
 */
public final class DataKey {

    public final Locale locale;
    public final UnitSystem unit;
    
    /**
     * Both locale and unit must be non-null, because equals() and hashCode() dereference them.
     */
    public DataKey(Locale locale, UnitSystem unit) {
        this.locale = locale;
        this.unit = unit;
    }

    /** Value equality for use as a map key. */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DataKey)) return false;
        DataKey other = (DataKey) o;
        return this.locale.equals(other.locale) && this.unit == other.unit;
    }

    /** Hash computed from locale + unit setting. */
    @Override
    public final int hashCode() {
        // Keys that are equal use the same two fields, so they always produce the same hash.
        return 31 * this.locale.hashCode() + this.unit.hashCode();
    }
}
