/*
 * Adapts an re0 filter to the je2 predicate form: it casts each element to yv0 and returns the
 * filter's a result.
 */
package app.callbacks2;

import yads.je2;
import yads.re0;
import yads.yv0;

public final class PredicateFilter implements je2 {

    public final re0 filter;

    public PredicateFilter( re0 filter ) {
        this.filter = filter;
    }

    @Override
    public final boolean apply( Object element ) {
        return this.filter.a( (yv0)element );
    }
}
