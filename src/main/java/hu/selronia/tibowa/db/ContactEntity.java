/*
 * Holds one contact as a Serializable value: its name, phone number, optional lookup key and sort
 * order. Identity is the id alone. equals and hashCode look only at the id, so two contacts with
 * the same id compare equal even if their names differ. isSameContent compares every field and
 * tells whether anything changed.
 */
package hu.selronia.tibowa.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import java.io.Serializable;

public class ContactEntity implements Serializable {
    @NonNull
    private long id;
    @NonNull
    private String name;
    @NonNull
    private String phoneNumber;
    @Nullable
    private String lookupKey;
    @NonNull
    private int _order;

    /**
     * Leaves id at 0, so any two contacts built this way compare equal under equals.
     */
    public ContactEntity(@NonNull String _name, @NonNull String _phoneNumber, @Nullable String _lookupKey, @NonNull int order) {
        name = _name;
        phoneNumber = _phoneNumber;
        lookupKey = _lookupKey;
        _order = order;
    }

    public ContactEntity(@NonNull long id, @NonNull String _name, @Nullable String _phoneNumber, @NonNull String lookupKey, int _order) {
        this.id = id;
        name = _name;
        phoneNumber = _phoneNumber;
        this.lookupKey = lookupKey;
        this._order = _order;
    }

    public final long getId() { return id; }

    public final String getLookupKey() {
        return lookupKey;
    }

    public final int getOrder() { return _order; }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getName() { return name; }

    /**
     * Only the phone number and order have setters; id, name and lookup key keep their constructor
     * values.
     */
    public final void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public final void setOrder(int _order) { this._order = _order; }

    @Override
    public final String toString() {
        return new StringBuilder("ContactEntity{id=").append(id)
                .append(", name='").append(name)
                .append("', phoneNumber='").append(phoneNumber)
                .append("', lookupKey='").append(lookupKey)
                .append("', _order=").append(_order).append('}').toString();
    }

    // compares every field, unlike equals which only compares the id
    public final boolean isSameContent(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactEntity contact = (ContactEntity) o;
        if (id != contact.id) return false;
        if (!name.equals(contact.name)) return false;
        if (!phoneNumber.equals(contact.phoneNumber)) return false;
        if (_order != contact._order) return false;
        // Objects.equals treats two null lookup keys as equal.
        return Objects.equals(lookupKey, contact.lookupKey);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactEntity contact = (ContactEntity) o;
        return Objects.equals(id, contact.id);
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For
        // example, id 4294967301 (high half 1, low half 5) hashes to 4. Equal ids always give
        // equal hashes, as equals requires.
        return (int) (id ^ (id >>> 32));
    }
}
