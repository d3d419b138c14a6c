/*
 * Screen edges keyed by lower-case names and used by TransitionConfig; opposite maps each edge to
 * the one across from it.
 */
package ads.model;

import adapter.KeyedEnumAdapter;

import app.util3.ExceptionThrower;

import io.bidmachine.util.Keyed;

public enum Edge implements Keyed
{
    Left("left"), 
    Top("top"), 
    Right("right"), 
    Bottom("bottom");
    
    public static final KeyedEnumAdapter ADAPTER;
    private final String key;
    
    static {
        ADAPTER = new KeyedEnumAdapter();
    }
    
    private Edge(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
    
    public final Edge opposite() {
        // Cases follow declaration order, so reordering the constants would change the results;
        // e.g. ordinal 1, Top, returns Bottom.
        switch (this.ordinal()) {
            case 0: {
                return Edge.Right;
            }
            case 1: {
                return Edge.Bottom;
            }
            case 2: {
                return Edge.Left;
            }
            case 3: {
                return Edge.Top;
            }
            default: {
                // Reachable only for a constant that has no case; null is returned if the call
                // comes back.
                ExceptionThrower.throwNoWhenBranch();
                return null;
            }
        }
    }
}
