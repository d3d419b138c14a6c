/*
 * A je2 predicate whose variant fixes the element type. Variant 0 casts each element to String and
 * any other value casts it to Map.Entry, then tests it with the matching dd0.a overload.
 */
package app.callbacks2;

import yads.dd0;
import yads.je2;

public final class FilterPredicate implements je2 {
    public final int variant;

    public FilterPredicate( int filter )
    {
        this.variant = filter;
    }

    @Override
    public final boolean apply( Object element ) {
        switch( this.variant ) {
        case 0: return dd0.a( (String)element );
        default: return dd0.a( (java.util.Map.Entry)element );
        }
    }
}
