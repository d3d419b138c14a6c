/*
 * A predicate whose match rule is picked by type. Type 0 is exact string equality and types 1 and
 * 2 are prefix matches. Any other type matches a ContactEntity whose lower-cased name or raw phone
 * number contains the value.
 */
package app.purchase;

import hu.selronia.tibowa.db.ContactEntity;

import java.util.function.Predicate;

public final class ProductFilter implements Predicate {
    public final int type;
    public final String value;

    public ProductFilter(final String value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final boolean test(final Object o) {
        switch (type) {
            case 0:
                // Types 0 to 2 cast the input to String, while the default branch expects a
                // ContactEntity.
                return value.equals((String) o);
            case 1:
                return ((String) o).startsWith(value);
            case 2:
                return ((String) o).startsWith(value);
            default:
                final ContactEntity contact = (ContactEntity) o;
                return contact.getName().toLowerCase().contains(value) || contact.getPhoneNumber().contains(value);
        }
    }
}
