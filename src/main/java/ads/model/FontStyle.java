/*
 * Font styles keyed normal, bold, italic and bold_italic, each with an int from getWeight running
 * 0 to 3 in declaration order. ADAPTER is created once at class initialization.
 */
package ads.model;

import adapter.KeyedEnumAdapter;

import io.bidmachine.util.Keyed;

public enum FontStyle implements Keyed
{
    Normal("normal", 0), 
    Bold("bold", 1), 
    Italic("italic", 2), 
    BoldItalic("bold_italic", 3);
    
    public static final KeyedEnumAdapter ADAPTER;
    private final String key;
    private final int weight;
    
    static {
        ADAPTER = new KeyedEnumAdapter();
    }
    
    private FontStyle(final String key, final int weight) {
        this.key = key;
        this.weight = weight;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
    
    public final int getWeight() {
        return this.weight;
    }
}
